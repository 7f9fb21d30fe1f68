/*
 * Opens ProductDetailsActivity for a tapped list row, passing the product's value as "product_id".
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.ActivityItem;

class ProductClickListener implements AdapterView.OnItemClickListener {

	final ClassifyActivity activity;
	
	ProductClickListener(ClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ProductDetailsActivity.class);
		// The tapped position is shifted down by one, so position 1 reads resultList index 0.
		intent.putExtra("product_id", ((ActivityItem) activity.resultList.get(position-1)).getValue());
		activity.startActivity(intent);
	}


}
