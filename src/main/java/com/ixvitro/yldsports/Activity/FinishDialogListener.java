/*
 * Dialog button handler that finishes the OnlineActivity, ignoring both the dialog passed in and
 * which button was pressed.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class FinishDialogListener
        implements DialogInterface.OnClickListener {
    final OnlineActivity activity;

    FinishDialogListener(OnlineActivity onlineActivity) {
        this.activity = onlineActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
