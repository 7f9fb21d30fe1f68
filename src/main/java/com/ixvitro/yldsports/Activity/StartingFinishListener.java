/*
 * Closes StartinglActivity by calling finish whenever the view this listener is attached to is
 * clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class StartingFinishListener implements View.OnClickListener {
    final StartinglActivity activity;

    StartingFinishListener(StartinglActivity startinglActivity) {
        this.activity = startinglActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
