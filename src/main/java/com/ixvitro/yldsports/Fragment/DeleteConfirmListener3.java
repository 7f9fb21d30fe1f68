/*
 * Positive-button handler for the delete confirmation dialog: starts a DeleteMessageTask that
 * posts the fragment's userId and the message id that MessageLongClickListener stored in
 * requestTag.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.DialogInterface;

class DeleteConfirmListener3 implements DialogInterface.OnClickListener {
    final MessageLongClickListener longClickListener;

    DeleteConfirmListener3(MessageLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DeleteMessageTask(longClickListener.fragment, "loading...", true, longClickListener.fragment.getActivity()).execute(new String[]{longClickListener.fragment.userId, longClickListener.fragment.requestTag});
    }
}
