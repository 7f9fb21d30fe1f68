/*
 * Click listener for HomeActivity views whose onClick ignores every click and never reads the
 * stored activity.
 */
package com.ixvitro.yldsports;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	NoOpClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {}
	
	final HomeActivity activity;
}
