/*
 * Closes the language dialog on the products screen without changing the chosen language.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
	final ProductsActivity2 activity;

	DismissClickListener2(ProductsActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.languageDialog.dismiss();
	}
}
