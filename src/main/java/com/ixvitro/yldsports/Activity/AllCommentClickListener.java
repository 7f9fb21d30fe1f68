package com.ixvitro.yldsports.Activity;

import android.view.View;

class AllCommentClickListener implements View.OnClickListener {
	final AllCommentActivity activity;

	AllCommentClickListener(AllCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.G.setVisibility(8);
		activity.I.setVisibility(8);
		activity.H.setVisibility(0);
	}
}
