/*
 * Opens the activity's share popup sized to the stored screen dimensions. A click that
 * NetworkUtils.isFastDoubleClick reports as coming too soon after the previous one is ignored.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class LoginGuardClickListener implements View.OnClickListener {
    final ThemeDetailsActivity activity;

    LoginGuardClickListener(ThemeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick())
            this.activity.showSharePopup(this.activity.screenWidth, this.activity.screenHeight);
    }
}
