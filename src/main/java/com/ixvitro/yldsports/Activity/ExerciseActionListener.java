/*
 * Opens the share popup on ExerciseDeatilActivity, sized to the activity's screenWidth and
 * screenHeight fields. Clicks for which NetworkUtils.isFastDoubleClick returns true do nothing.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class ExerciseActionListener implements View.OnClickListener {

    final ExerciseDeatilActivity exerciseDeatilActivity;

    ExerciseActionListener(ExerciseDeatilActivity exerciseDeatilActivity){
        this.exerciseDeatilActivity = exerciseDeatilActivity;
    }


    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
        } else {
            exerciseDeatilActivity.showSharePopup(exerciseDeatilActivity.screenWidth, exerciseDeatilActivity.screenHeight);
        }
    }
}
