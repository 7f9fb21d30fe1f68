package com.ixvitro.yldsports.Activity;

import android.view.View;

/**
 * Click handler that finishes the setup activity, closing it without going through onBackPressed.
 */
class SetupCloseListener implements View.OnClickListener {
    final SetupActivity activity;

    SetupCloseListener(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
