/*
 * On click, passes the first "R2_2" advertisement to HomeActivity.handleAdClick, unless
 * NetworkUtils.isFastDoubleClick reports true.
 */
package com.ixvitro.yldsports;

import android.view.View;

import java.util.List;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class SecondRankTwoAdClickListener implements View.OnClickListener {
	SecondRankTwoAdClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			// The splash-time "R2_2" list wins when non-empty, and HomeActivity's copy is the
			// fallback; in both cases only index 0 is opened.
			if (((List) SplashScreen.adsByPosition.get("R2_2")).size() > 0) {
				HomeActivity.handleAdClick((List) SplashScreen.adsByPosition.get("R2_2"), 0, this.activity.context);
			} else {
				HomeActivity.handleAdClick((List) this.activity.adsByPosition.get("R2_2"), 0, this.activity.context);
			}
		}
	}
	
	final HomeActivity activity;
}
