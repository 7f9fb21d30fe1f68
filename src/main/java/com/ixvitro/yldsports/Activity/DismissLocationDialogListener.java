/*
 * Click listener that dismisses the activity's teachingDialog; that dialog must already exist on
 * OrderFormActivity2 when the click arrives.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class DismissLocationDialogListener  implements View.OnClickListener{
    final OrderFormActivity2 activity;


    DismissLocationDialogListener(OrderFormActivity2 activity){
        this.activity = activity;
    }

    public void onClick(View view){
        activity.teachingDialog.dismiss();
    }
}
