/*
 * Opens the detail screen's share popup, sized by the screen dimensions held in
 * VoteDetailActivity's static fields.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class OptionShareListener implements View.OnClickListener {
	final OptionDetailTask task;

	OptionShareListener(OptionDetailTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.activity.showSharePopup(VoteDetailActivity.screenWidth, VoteDetailActivity.screenHeight);
	}
}
