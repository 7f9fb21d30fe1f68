/*
 * Ignores every click; attaching it makes a view take clicks without doing anything.
 */
package com.ixvitro.yldsports;

import android.view.View;

class ProductsNoOpClickListener implements View.OnClickListener {
	final ProductsActivity activity;

	ProductsNoOpClickListener(ProductsActivity productsactivity) {
		activity = productsactivity;
	}

	@Override
	public void onClick(View view) {
	}
}
