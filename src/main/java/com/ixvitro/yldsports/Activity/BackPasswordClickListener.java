/*
 * Opens BackPasswordActivity from the login screen when the click passes the
 * NetworkUtils.isFastDoubleClick guard, so a rapid repeat tap starts nothing.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class BackPasswordClickListener implements
		View.OnClickListener {
	final LoginActivity activity;

	BackPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent activityRequestIntent = new Intent(activity,
					BackPasswordActivity.class);
			// The login activity is not finished, so going back returns to it.
			activity.startActivity(activityRequestIntent);
		}
	}
}
