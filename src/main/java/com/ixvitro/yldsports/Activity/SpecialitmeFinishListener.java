/*
 * Closes SpecialitmeActivity by calling finish whenever the view this listener is attached to is
 * clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class SpecialitmeFinishListener implements View.OnClickListener {
    final SpecialitmeActivity activity;

    SpecialitmeFinishListener(SpecialitmeActivity specialitmeActivity) {
        this.activity = specialitmeActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
