/*
 * Opens the vote list's share popup, sized by the screen dimensions held in VoteoPtionActivity's
 * static fields.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class VoteListShareButtonListener implements View.OnClickListener {
	final VoteoPtionActivity activity;

	VoteListShareButtonListener(VoteoPtionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSharePopup(VoteoPtionActivity.screenWidth,VoteoPtionActivity.screenHeight);
	}
}
