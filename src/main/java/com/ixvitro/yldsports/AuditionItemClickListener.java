/*
 * Handles taps on the audition list by reading the tapped item from AuditionActivity.dataList and
 * opening ProductDetailsActivity with that item's fields as extras. The item's generic getters map
 * onto product keys. The category goes out as type and is also turned into a title through the
 * activity's getActivityTypeLabel.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixvitro.yldsports.Activity.ProductDetailsActivity;

class AuditionItemClickListener implements OnItemClickListener {

	final AuditionActivity activity;
		
	AuditionItemClickListener(AuditionActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the product details; position - 1 skips the list header.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, ProductDetailsActivity.class);
		// Extra keys and getters do not share names: product_id comes from getValue,
		// product_vendorid from getStatus, productmarketprice from getTitle, and so on.
		intent.putExtra("product_id", activity.dataList.get(position - 1).getValue());
		intent.putExtra("product_vendorid", activity.dataList.get(position - 1).getStatus());
        intent.putExtra("productmarketprice", activity.dataList.get(position - 1).getTitle());
        intent.putExtra("product17dongprice", activity.dataList.get(position - 1).getSubtitle());
        intent.putExtra("producthascoupon", activity.dataList.get(position - 1).getContent());
        intent.putExtra("producthaspromotion", activity.dataList.get(position - 1).getImage());
        intent.putExtra("productpoints", activity.dataList.get(position - 1).getLink());
        intent.putExtra("productpoints", activity.dataList.get(position - 1).getLink());
		
		intent.putExtra("type", activity.dataList.get(position - 1).getCategory());
		intent.putExtra("title", activity.getActivityTypeLabel(activity.dataList.get(position - 1).getCategory()));
		activity.startActivity(intent);
	}

}
