/*
 * Closes SpecialtopicsActivity by calling finish whenever the view this listener is attached to is
 * clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class SpecialtopicsFinishListener implements View.OnClickListener {
    final SpecialtopicsActivity activity;

    SpecialtopicsFinishListener(SpecialtopicsActivity specialtopicsActivity) {
        this.activity = specialtopicsActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
