/*
 * A click that passes the NetworkUtils fast-double-click guard makes the static
 * IncoolApplication.sendWeChatAuth call; this handler does not finish the activity.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class ExitAppClickListener implements
		View.OnClickListener {
	final LoginActivity activity;

	ExitAppClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			IncoolApplication app = (IncoolApplication) activity.getApplication();
			IncoolApplication.sendWeChatAuth();
		}
	}
}
