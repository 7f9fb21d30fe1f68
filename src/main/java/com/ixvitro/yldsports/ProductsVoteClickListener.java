/*
 * Opens the vote screen with no extras, while ProductsCompetitionClickListener opens the same
 * screen tagged with a Competition extra.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.VoteActivity;

class ProductsVoteClickListener implements View.OnClickListener {
	final ProductsActivity activity;

	ProductsVoteClickListener(ProductsActivity productsactivity) {
		activity = productsactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, VoteActivity.class);
		activity.startActivity(intent);
	}
}
