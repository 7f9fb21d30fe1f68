package com.ixvitro.yldsports.Activity;

import android.view.View;

class AllCommentClickListener implements View.OnClickListener {
	final AllCommentActivity activity;

	AllCommentClickListener(AllCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.allCommentLayout.setVisibility(8);
		activity.arrowUp.setVisibility(8);
		activity.arrowDown.setVisibility(0);
	}
}
