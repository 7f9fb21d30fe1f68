/*
 * Closes the products screen by finishing its activity when the close control is clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class CloseClickListener4 implements View.OnClickListener {
	final ProductsActivity2 activity;

	CloseClickListener4(ProductsActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
