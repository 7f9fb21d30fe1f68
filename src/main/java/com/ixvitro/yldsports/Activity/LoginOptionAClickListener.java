/*
 * Starts LoginActivity.loginWithThirdParty from a click, skipping it when NetworkUtils reports a
 * fast double click.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class LoginOptionAClickListener implements
		View.OnClickListener {
	final LoginActivity activity;

	LoginOptionAClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			activity.loginWithThirdParty();

		}
	}
}
