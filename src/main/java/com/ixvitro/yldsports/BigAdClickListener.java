/*
 * Opens the first "bigads" advertisement through HomeActivity.handleAdClick, ignoring clicks that
 * NetworkUtils.isFastDoubleClick flags.
 */
package com.ixvitro.yldsports;

import android.view.View;

import java.util.List;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class BigAdClickListener implements View.OnClickListener {
	BigAdClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			// The list loaded at splash time is used when it has entries. Otherwise HomeActivity's
			// own adsByPosition list is used, in both cases at index 0.
			if (((List) SplashScreen.adsByPosition.get("bigads")).size() > 0) {
				HomeActivity.handleAdClick((List) SplashScreen.adsByPosition.get("bigads"), 0, this.activity.context);
			} else {
				HomeActivity.handleAdClick((List) this.activity.adsByPosition.get("bigads"), 0, this.activity.context);
			}
		}
	}
	
	final HomeActivity activity;
}
