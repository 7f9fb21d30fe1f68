/*
 * Votes for the option shown on the detail screen when the user is signed in.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

class VoteButtonListener implements View.OnClickListener {
	final OptionDetailTask task;

	VoteButtonListener(OptionDetailTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		// An id of "" or "0" means signed out; only a toast is shown and no login screen is
		// opened.
		if (task.activity.userId.equals("") || task.activity.userId.equals("0")) {
			Toast.makeText(task.context, "必须登录才能进行投票", Toast.LENGTH_SHORT).show();
		} else {
			// The user id goes first and the option id second, the order in which
			// VoteDetailVoteTask reads them.
			new VoteDetailVoteTask(task.activity, task.context, true).execute(new String[] {
					task.activity.userId, task.activity.voptId });
		}
	}
}
