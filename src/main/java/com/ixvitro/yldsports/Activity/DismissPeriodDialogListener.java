/*
 * Click listener that dismisses the curriculumDialog held by its OrderFormActivity2, which must be
 * set before any click.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class DismissPeriodDialogListener implements View.OnClickListener {
    final OrderFormActivity2 activity;


    DismissPeriodDialogListener(OrderFormActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.curriculumDialog.dismiss();
    }
}
