/*
 * Opens the special topics screen from the products page on each click, passing no extras and
 * checking no login state.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.SpecialtopicsActivity;

class ProductsSpecialtopicsClickListener implements View.OnClickListener {
	final ProductsActivity activity;

	ProductsSpecialtopicsClickListener(ProductsActivity productsactivity) {
		activity = productsactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, SpecialtopicsActivity.class);
		activity.startActivity(intent);
	}
}
