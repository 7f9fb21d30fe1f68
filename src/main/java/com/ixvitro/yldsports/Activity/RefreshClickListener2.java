/*
 * Opens the language selection dialog on the products screen through its showLanguageDialog
 * method.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {
	final ProductsActivity2 activity;

	RefreshClickListener2(ProductsActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showLanguageDialog();
	}
}
