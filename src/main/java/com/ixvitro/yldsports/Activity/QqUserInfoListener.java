/*
 * Receives the QQ profile requested by QqLoginListener and saves the nickname and figureurl_qq_1
 * into the login activity's userPrefs as QQname and QQurl.
 */
package com.ixvitro.yldsports.Activity;

import android.content.SharedPreferences;

import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {
	final QqLoginListener loginListener;

	QqUserInfoListener(QqLoginListener loginListener) {
		this.loginListener = loginListener;
	}

	@Override
	public void onCancel() {
		// Cancel and error mirror QqLoginListener: report through NetworkUtils.showError and call
		// dismissLoading.
		NetworkUtils.showError(loginListener.activity, "onCancel: ");

		NetworkUtils.dismissLoading();

	}

	@Override
	public void onComplete(Object response) {

		JSONObject json = (JSONObject) response;

		try {
			// Both keys are read before the editor opens, so if either is missing neither value is
			// saved.
			String nickname = json.getString("nickname");
			String figureurl_qq_1 = json.getString("figureurl_qq_1");

			SharedPreferences.Editor prefEditor = loginListener.activity.userPrefs.edit();
			prefEditor.putString("QQname", nickname);
			prefEditor.putString("QQurl", figureurl_qq_1);
			prefEditor.commit();

		} catch (JSONException e) {
			e.printStackTrace();

		}

	}

	@Override
	public void onError(UiError e) {
		NetworkUtils.showError(loginListener.activity, "onError: " + e.errorDetail);
		NetworkUtils.dismissLoading();

	}
}
