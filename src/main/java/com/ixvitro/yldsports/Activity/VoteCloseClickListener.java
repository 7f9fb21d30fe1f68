/*
 * Click handler that finishes the vote list activity.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.view.View.OnClickListener;

class VoteCloseClickListener implements OnClickListener {
	final MyVoteActivity activity;
	
	VoteCloseClickListener(MyVoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
