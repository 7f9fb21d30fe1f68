/*
 * Click handler that only dismisses the dialog it was built with; the stored setup activity
 * reference is not used by the click.
 */
package com.ixvitro.yldsports.Activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final SetupActivity activity;
    private final AlertDialog dialog;

    DialogDismissListener(SetupActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
