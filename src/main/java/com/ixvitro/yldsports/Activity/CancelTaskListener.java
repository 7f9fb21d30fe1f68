/*
 * Dialog cancel listener that stops its SceneListTask2 with cancel(true), which allows the running
 * background work to be interrupted.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class CancelTaskListener implements DialogInterface.OnCancelListener {
    final SceneListTask2 task;


    CancelTaskListener(SceneListTask2 task) {
        this.task = task;

    }

    public void onCancel(DialogInterface dialog) {
        this.task.cancel(true);
    }
}
