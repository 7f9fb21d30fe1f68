/*
 * When the dialog button is pressed, starts an OrderFinishTask3 with false as its flag and the
 * activity's payAmount as its only argument.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final StartinglActivity activity;

    ConfirmDialogListener(StartinglActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface arg0, int arg1) {
        OrderFinishTask3 task = new OrderFinishTask3(activity,
                activity.context, false);
        task.execute(new String[]{activity.payAmount});
    }
}
