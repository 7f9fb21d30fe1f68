/*
 * Opens the share popup on each click, sized by the screen width and height held as static fields
 * of ProductsActivity.
 */
package com.ixvitro.yldsports;

import android.view.View;

class ProductsActionClickListener implements View.OnClickListener {
	final ProductsActivity activity;

	ProductsActionClickListener(ProductsActivity productsactivity) {
		activity = productsactivity;
	}

	@Override
	public void onClick(View view) {
		activity.showSharePopup(ProductsActivity.screenWidth, ProductsActivity.screenHeight);
	}
}
