package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.AppUpdater;

/**
 * Click handler that creates an AppUpdater for the setup activity's context with the flag true and
 * starts an update check.
 */
class SetupShowListener implements View.OnClickListener {
    final SetupActivity activity;

    SetupShowListener(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUpdater.create(activity.context, true).checkUpdate();
    }
}
