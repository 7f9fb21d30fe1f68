/*
 * Starts LoginActivity.initWeiboLogin from a click, unless NetworkUtils flags it as a fast double
 * click.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class LoginOptionBClickListener implements
		View.OnClickListener {
	final LoginActivity activity;

	LoginOptionBClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			activity.initWeiboLogin();

		}

	}
}
