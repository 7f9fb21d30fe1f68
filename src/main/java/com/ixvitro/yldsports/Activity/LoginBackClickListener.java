/*
 * Sends a tap on the login screen's back view to the activity's normal back handling.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
