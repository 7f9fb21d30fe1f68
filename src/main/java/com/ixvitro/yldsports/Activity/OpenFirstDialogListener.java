/*
 * Click handler that opens the select activity's managed dialog with id 0 through
 * Activity.showDialog, which builds it via onCreateDialog.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class OpenFirstDialogListener implements View.OnClickListener {
    final SelectActivity activity;

    OpenFirstDialogListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
