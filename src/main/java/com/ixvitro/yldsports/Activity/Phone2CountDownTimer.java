/*
 * Runs the resend countdown on the send-code button of PhonenumberActivity2. Each tick shows the
 * seconds left, and at the end the button's background and text are restored and it is enabled
 * again.
 */
package com.ixvitro.yldsports.Activity;

import android.os.CountDownTimer;

import com.ixvitro.yldsports.R;

public class Phone2CountDownTimer extends CountDownTimer {

    final PhonenumberActivity2 activity;

    public Phone2CountDownTimer(PhonenumberActivity2 activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds the seconds down: 59999 ms left shows 59.
        activity.sendCodeButton.setText("获取动态码(" + millisUntilFinished / 1000 + ")");
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setBackgroundResource(R.drawable.shape_lonin4);
        activity.sendCodeButton.setText(R.string.huoquduanxin);
        // The button is re-enabled only here once a code has been sent, because
        // RegistrationSmsTask leaves it disabled on success.
        activity.sendCodeButton.setEnabled(true);
    }

}
