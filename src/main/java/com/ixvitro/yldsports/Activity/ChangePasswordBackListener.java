package com.ixvitro.yldsports.Activity;

import android.view.View;

class ChangePasswordBackListener implements View.OnClickListener {
	final ChangePasswordActivity activity;

	ChangePasswordBackListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
