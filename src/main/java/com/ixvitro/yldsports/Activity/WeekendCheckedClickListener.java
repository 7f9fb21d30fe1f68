/*
 * Opens the activity's share popup, sized to its stored screen width and height, and ignores any
 * click that NetworkUtils.isFastDoubleClick reports as a rapid repeat.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class WeekendCheckedClickListener implements View.OnClickListener {
    final WeekendAvtivity activity;

    WeekendCheckedClickListener(WeekendAvtivity weekendAvtivity) {
        this.activity = weekendAvtivity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            activity.showSharePopup(activity.screenWidth, activity.screenHeight);
        }
    }
}
