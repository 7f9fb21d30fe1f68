package com.ixvitro.yldsports.Activity;

import android.view.View;

/**
 * Click handler that sends the back button view through the shooter details activity's
 * onBackPressed, so its back handling applies.
 */
class ShooterBackListener implements View.OnClickListener {
    final ShooterGameDetailsAvtivity activity;

    ShooterBackListener(ShooterGameDetailsAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
