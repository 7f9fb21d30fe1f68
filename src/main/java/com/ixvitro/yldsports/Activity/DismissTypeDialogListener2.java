/*
 * Click listener that dismisses the matchesDialog of its OrderFormActivity2, which must be
 * non-null when clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class DismissTypeDialogListener2 implements View.OnClickListener{
    final OrderFormActivity2 activity;


    DismissTypeDialogListener2(OrderFormActivity2 activity){
        this.activity = activity;
    }

    public void onClick(View view){
        activity.matchesDialog.dismiss();
    }
}
