package com.ixvitro.yldsports.Activity;

import android.view.View;

class BackPasswordBackListener implements View.OnClickListener {
	final BackPasswordActivity activity;

	BackPasswordBackListener(BackPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
