package com.ixvitro.yldsports.Activity;

import android.view.View;

/**
 * Click handler that hands the click to the setup activity's showSetupDialog, where the dialog is
 * built.
 */
class SetupActionListener implements View.OnClickListener {
    final SetupActivity activity;

    SetupActionListener(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSetupDialog();
    }
}
