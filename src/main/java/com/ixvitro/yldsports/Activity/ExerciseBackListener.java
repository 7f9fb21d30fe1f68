/*
 * Handles the back button by calling the activity's onBackPressed, so the screen's back handling
 * runs the same way as for the system back key.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class ExerciseBackListener implements View.OnClickListener {

    final ExerciseDeatilActivity exerciseDeatilActivity;

    ExerciseBackListener(ExerciseDeatilActivity exerciseDeatilActivity){
        this.exerciseDeatilActivity = exerciseDeatilActivity;
    }


    @Override
    public void onClick(View v) {
        exerciseDeatilActivity.onBackPressed();
    }
}
