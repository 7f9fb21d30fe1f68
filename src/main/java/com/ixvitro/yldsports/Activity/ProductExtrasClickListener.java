/*
 * Opens ProductDetailsActivity for a tapped item. It copies seven fields of the matching
 * ActivityItem into named extras, along with the activity's trimmed title text.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.ActivityItem;

class ProductExtrasClickListener implements AdapterView.OnItemClickListener {

	final ClassifyActivity activity;
	
	ProductExtrasClickListener(ClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ProductDetailsActivity.class);
		// Unlike ProductClickListener, this uses the position as the resultList index directly,
		// with no offset.
		intent.putExtra("product_id", ((ActivityItem) activity.resultList.get(position)).getValue());
		// Each extra key is filled from the ActivityItem getter on the same line. Keys and getters
		// do not share names, so keep each pair together when editing.
		intent.putExtra("productmarketprice", ((ActivityItem) activity.resultList.get(position)).getTitle());
		intent.putExtra("product17dongprice", ((ActivityItem) activity.resultList.get(position)).getSubtitle());
		intent.putExtra("producthascoupon", ((ActivityItem) activity.resultList.get(position)).getContent());
		intent.putExtra("producthaspromotion", ((ActivityItem) activity.resultList.get(position)).getImage());
		intent.putExtra("productpoints", ((ActivityItem) activity.resultList.get(position)).getLink());
		intent.putExtra("type", ((ActivityItem) activity.resultList.get(position)).getCategory());
		intent.putExtra("title", activity.titleView.getText().toString().trim());
		activity.startActivity(intent);
	}
}
