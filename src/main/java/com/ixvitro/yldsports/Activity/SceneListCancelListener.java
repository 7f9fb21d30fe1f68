/*
 * Cancels the given SceneListTask3 with interruption allowed when the user dismisses its progress
 * dialog.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class SceneListCancelListener implements DialogInterface.OnCancelListener {
    final SceneListTask3 task;
    
    SceneListCancelListener(SceneListTask3 task) {
        this.task = task;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
    }
}
