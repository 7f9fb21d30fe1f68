/*
 * Dialog button handler that asks its AppUpdater to show the progress dialog, whichever button was
 * pressed.
 */
package com.ixvitro.yldsports;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final AppUpdater updater;

    ConfirmClickListener(AppUpdater updater){
        this.updater=updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        updater.showProgressDialog();
    }
}
