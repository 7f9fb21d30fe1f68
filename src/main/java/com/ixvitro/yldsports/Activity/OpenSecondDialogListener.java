/*
 * Click handler that opens the select activity's managed dialog with id 1 through
 * Activity.showDialog, which builds it via onCreateDialog.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class OpenSecondDialogListener implements View.OnClickListener {
    final SelectActivity activity;

    OpenSecondDialogListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(1);
    }
}
