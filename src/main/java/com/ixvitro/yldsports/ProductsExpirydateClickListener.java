/*
 * Opens the expiry date screen from the products page on every click, passing no extras and
 * checking no login state.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.ExpirydateActivity;

class ProductsExpirydateClickListener implements View.OnClickListener {
	final ProductsActivity activity;

	ProductsExpirydateClickListener(ProductsActivity productsactivity) {
		activity = productsactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, ExpirydateActivity.class);
		activity.startActivity(intent);
	}
}
