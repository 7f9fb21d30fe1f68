/*
 * Starts a MessageDeleteTask, with the loading view shown, once the user confirms. The task
 * receives activity.userToken as UID and activity.userId as MessageID. XinxiItemClickListener sets
 * userId to the tapped message's id before this dialog can appear.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class XinxiDeleteConfirmListener implements DialogInterface.OnClickListener {
    final XinxiDeleteClickListener deleteListener;

    XinxiDeleteConfirmListener(XinxiDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new MessageDeleteTask(
                deleteListener.itemListener.activity,
                deleteListener.itemListener.activity.context,
                true
        ).execute(new String[]{
                deleteListener.itemListener.activity.userToken,
                deleteListener.itemListener.activity.userId
        });
    }
}
