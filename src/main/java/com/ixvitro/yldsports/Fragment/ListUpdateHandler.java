/*
 * Applies a List delivered as Message.obj to ExerciseFragment's messages on the thread that
 * created this handler: what 1002 appends it, what 1003 replaces the whole list with it. Both
 * notify the adapter, and other codes are ignored.
 */
package com.ixvitro.yldsports.Fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ListUpdateHandler extends Handler {
    final ExerciseFragment fragment;

    ListUpdateHandler(ExerciseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1002:
                List list = (List) msg.obj;
                fragment.messages.addAll(list);
                fragment.listAdapter.notifyDataSetChanged();
                break;
            case 1003:
                List list1 = (List) msg.obj;
                fragment.messages.clear();
                fragment.messages.addAll(list1);
                fragment.listAdapter.notifyDataSetChanged();
                break;
        }
    }
}
