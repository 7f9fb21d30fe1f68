/*
 * Closes the points-usage screen without storing anything, unlike the confirm button, which saves
 * the entered points first.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class IntegralCloseClickListener implements View.OnClickListener {
    final TheuseintegralActivitiy activity;

    IntegralCloseClickListener(TheuseintegralActivitiy activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
