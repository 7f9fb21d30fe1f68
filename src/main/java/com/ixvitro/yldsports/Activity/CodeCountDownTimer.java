package com.ixvitro.yldsports.Activity;

import android.os.CountDownTimer;

import com.ixvitro.yldsports.R;

/**
 * 找回密码：验证码重新获取的倒计时
 */
public class CodeCountDownTimer extends CountDownTimer {
	final BackPasswordActivity activity;

	public CodeCountDownTimer(BackPasswordActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setText("获取动态码(" + millisUntilFinished / 1000 + ")");
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setBackgroundResource(R.drawable.u26);
		activity.sendCodeButton.setText(R.string.huoquduanxin);
		activity.sendCodeButton.setEnabled(true);
	}
}
