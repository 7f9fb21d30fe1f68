/*
 * Click handler that opens ProductDetailsActivity for the order's product. It passes
 * preorder_productid, turned into a string, under the product_id key.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class ProductClickListener3 implements View.OnClickListener {
	final OrderDetailsActivity activity;

	ProductClickListener3(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ProductDetailsActivity.class);
		intent.putExtra("product_id", activity.orderBean.getPreorder_productid() + "");
		activity.startActivity(intent);
	}
}
