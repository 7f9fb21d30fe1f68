/*
 * Opens the vote screen with a Competition extra, whose key and value are both the text
 * Competition. The plain vote listener opens the same screen without it.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.VoteActivity;

class ProductsCompetitionClickListener implements View.OnClickListener {
	final ProductsActivity activity;

	ProductsCompetitionClickListener(ProductsActivity productsactivity) {
		activity = productsactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, VoteActivity.class);
		intent.putExtra("Competition", "Competition");
		activity.startActivity(intent);
	}
}
