package com.ixvitro.yldsports.Activity;

import android.view.View;

class ChangeBackClickListener implements View.OnClickListener {
	final ChangeActivity activity;

	ChangeBackClickListener(ChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
