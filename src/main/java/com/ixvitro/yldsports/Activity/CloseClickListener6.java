/*
 * Closes the vote option screen when the attached view is clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class CloseClickListener6 implements View.OnClickListener {
	final VoteoPtionActivity activity;

	CloseClickListener6(VoteoPtionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
