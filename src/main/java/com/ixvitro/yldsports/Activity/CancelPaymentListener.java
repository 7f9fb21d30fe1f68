/*
 * Cancels the wrapped PaymentProcessTask, with interruption of its worker thread, whenever the
 * dialog it listens to is cancelled.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class CancelPaymentListener implements DialogInterface.OnCancelListener
{
    CancelPaymentListener(PaymentProcessTask task)
    {
        this.task = task;
    }

    public void onCancel(DialogInterface dialog)
    {
        task.cancel(true);
    }

    final PaymentProcessTask task;
}
