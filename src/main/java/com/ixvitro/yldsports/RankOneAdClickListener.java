/*
 * Opens the first "R1_1" advertisement via HomeActivity.handleAdClick, unless
 * NetworkUtils.isFastDoubleClick reports true.
 */
package com.ixvitro.yldsports;

import android.view.View;

import java.util.List;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class RankOneAdClickListener implements View.OnClickListener {
	RankOneAdClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			// SplashScreen's list for this key is used when it is non-empty; otherwise the list
			// held by HomeActivity is used, always at index 0.
			if (((List) SplashScreen.adsByPosition.get("R1_1")).size() > 0) {
				HomeActivity.handleAdClick((List) SplashScreen.adsByPosition.get("R1_1"), 0, this.activity.context);
			} else {
				HomeActivity.handleAdClick((List) this.activity.adsByPosition.get("R1_1"), 0, this.activity.context);
			}
		}
	}
	
	final HomeActivity activity;
}
