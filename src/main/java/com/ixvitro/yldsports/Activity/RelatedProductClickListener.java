/*
 * Runs when a related product row is tapped: it opens a new ProductDetailsActivity for that
 * product and finishes the current one. The extras are read back from the ActivityItem slots
 * filled by RelatedProductsTask. Value holds the product id, status the vendor id, title and
 * subtitle the two prefixed prices, content the coupon flag, image the promotion flag and link the
 * points.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RelatedProductClickListener implements
		AdapterView.OnItemClickListener {
	final RelatedProductsTask task;

	RelatedProductClickListener(RelatedProductsTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		Intent intent = new Intent(task.activity,
				ProductDetailsActivity.class);
		// Position i indexes activity.productList directly, so that list must still match the rows
		// the adapter shows.
		intent.putExtra("product_id", task.activity.productList.get(i)
				.getValue());
		intent.putExtra("product_vendorid", task.activity.productList.get(i)
				.getStatus());
		intent.putExtra("productmarketprice", task.activity.productList.get(i)
				.getTitle());
		intent.putExtra("product17dongprice", task.activity.productList.get(i)
				.getSubtitle());
		intent.putExtra("producthascoupon", task.activity.productList.get(i)
				.getContent());
		intent.putExtra("producthaspromotion", task.activity.productList
				.get(i).getImage());
		intent.putExtra("productpoints", task.activity.productList.get(i)
				.getLink());
		intent.putExtra("productpoints", task.activity.productList.get(i)
				.getLink());
		intent.putExtra("type", task.activity.productType);
		intent.putExtra("title", task.activity.titleView.getText().toString()
				.trim());
		task.activity.startActivity(intent);
		// Finishing here means the tapped product's screen replaces this one instead of stacking
		// on it.
		task.activity.finish();
	}

}
