/*
 * Handles the QQ login callback for LoginActivity: on completion it stores the openid in the
 * "qqInfo" preferences, requests the QQ user profile through QqUserInfoListener, and opens
 * ZhuceActivity with the QQtencent extra. Cancel and error both report through
 * NetworkUtils.showError and then call dismissLoading.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements IUiListener {
	final LoginActivity activity;

	QqLoginListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		NetworkUtils.showError(activity, "onCancel: ");

		NetworkUtils.dismissLoading();

	}

	@Override
	public void onComplete(Object response) {
		// 获得openid,openid是用户在qq中的唯一标识

		JSONObject json = (JSONObject) response;

		try {
			SharedPreferences settings = activity.getSharedPreferences("qqInfo", Context.MODE_PRIVATE);
			// A missing openid throws before anything is saved; the catch only logs it and the
			// flow goes on to the profile request.
			String openidString = json.getString("openid");

			SharedPreferences.Editor editor = settings.edit();
			editor.putString("openidString", openidString);
			editor.commit();
		}

		catch (JSONException e) {
			e.printStackTrace();

		}
		// 用户信息请求
		QQToken qqToken = IncoolApplication.getTencent().getQQToken();
		UserInfo info = new UserInfo(activity.getApplicationContext(), qqToken);

		// ZhuceActivity is started without waiting for this profile request, so the QQname and
		// QQurl preferences may not be written yet when it opens.
		info.getUserInfo(new QqUserInfoListener(this));
		Intent Intent1 = new Intent(activity, ZhuceActivity.class);
		Intent1.putExtra("QQtencent", "QQtencent");
		activity.startActivity(Intent1);

	}

	@Override
	public void onError(UiError e) {
		NetworkUtils.showError(activity, "onError: " + e.errorDetail);
		NetworkUtils.dismissLoading();

	}
}
