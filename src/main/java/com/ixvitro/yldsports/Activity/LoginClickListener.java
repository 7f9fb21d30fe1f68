/*
 * Validates the login form and starts LoginTask with the trimmed user name and password, showing
 * the input_userpassword toast when either value is empty.
 */
package com.ixvitro.yldsports.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class LoginClickListener implements
		View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Both trimmed values are written to the activity before the double-click guard, so they
		// are refreshed even when the click itself is dropped.
		activity.userNameText = activity.userNameInput
				.getText().toString().trim();
		activity.passwordText = activity.passwordInput
				.getText().toString().trim();
		if (!NetworkUtils.isFastDoubleClick()) {
			// 执行后台登录动作
			if (TextUtils.isEmpty(activity.userNameText) || TextUtils.isEmpty(activity.passwordText)) {
				Toast.makeText(activity,
						activity.context.getString(R.string.input_userpassword), Toast.LENGTH_SHORT).show();
			} else {

				new LoginTask(activity, activity.context).execute(
						new String[]{activity.userNameText, activity.passwordText});
			}
		}
	}
}
