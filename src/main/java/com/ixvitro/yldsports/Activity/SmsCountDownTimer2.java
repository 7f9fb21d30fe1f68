/*
 * Runs the send-code button's countdown on ZhuceActivity. Each tick shows the whole seconds left,
 * and onFinish restores the button's background, white text, label and enabled state.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.ixvitro.yldsports.R;

public class SmsCountDownTimer2 extends CountDownTimer {
	final ZhuceActivity activity;

	public SmsCountDownTimer2(ZhuceActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		this.activity.sendCodeButton.setBackgroundResource(R.drawable.u26);
		this.activity.sendCodeButton.setTextColor(Color.parseColor("#ffffff"));
		this.activity.sendCodeButton.setText(R.string.huoquduanxin);
		this.activity.sendCodeButton.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59500 ms left shows "59)".
		this.activity.sendCodeButton.setText("" + (millisUntilFinished / 1000) + ")");
	}
}
