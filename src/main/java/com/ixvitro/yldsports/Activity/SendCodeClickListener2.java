/*
 * Checks the phone number typed on ZhuceActivity. If it passes, starts SmsCodeTask for that number
 * and disables the send button.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

class SendCodeClickListener2 implements View.OnClickListener {
	final ZhuceActivity activity;

	SendCodeClickListener2(ZhuceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.password = activity.phoneInput.getText().toString().trim();
		if (activity.loadingHelper.isMobileNumber(activity.password)) {
			if (activity.password.equals("")) {
				Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
			} else {
				// The button stays disabled until something enables it again, such as
				// SmsCountDownTimer2.onFinish, which blocks repeat requests while one is pending.
				new SmsCodeTask(activity, activity.context, true).execute(new String[]{activity.password});
				activity.sendCodeButton.setEnabled(false);
			}
		} else {
			Toast.makeText(activity, "请输入正确的手机号格式", Toast.LENGTH_SHORT).show();
		}
	}
}
