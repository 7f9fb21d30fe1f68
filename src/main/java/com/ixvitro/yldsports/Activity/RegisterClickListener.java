/*
 * Opens ZhuceActivity with no extras after the fast-double-click guard, unlike the QQ and Weibo
 * paths, which tag their launch with QQtencent or Weibotab.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class RegisterClickListener implements
		View.OnClickListener {
	final LoginActivity activity;

	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			// 注册页面
			Intent activityRequestIntent = new Intent(activity,
					ZhuceActivity.class);
			activity.startActivity(activityRequestIntent);
		}
	}
}
