/*
 * On a tap, unless NetworkUtils reports a fast double click, opens the activity's share popup
 * sized to the screen width and height stored on the activity.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class ExerciseThemeBuyClickListener implements View.OnClickListener {
    final ExerciseThemeActivity activity;

    ExerciseThemeBuyClickListener(ExerciseThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            activity.showSharePopup(activity.screenWidth, activity.screenHeight);
        }
    }
}
