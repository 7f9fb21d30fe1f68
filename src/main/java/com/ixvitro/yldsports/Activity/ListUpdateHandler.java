/*
 * Applies lists posted to this handler to the shooter details screen's data list, then tells its
 * adapter to redraw.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ListUpdateHandler extends Handler {
    final ShooterGameDetailsAvtivity activity;

    ListUpdateHandler(ShooterGameDetailsAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 1002 appends the posted items to the rows already shown; msg.obj must be a List
            // or the cast fails.
            case 1002: {
                List items = (List) msg.obj;
                activity.dataList.addAll(items);
                activity.adapter.notifyDataSetChanged();

                break;
            }
            // Code 1003 replaces every row with the posted list, clearing first so nothing is
            // duplicated; any other code is ignored.
            case 1003: {
                List items = (List) msg.obj;
                activity.dataList.clear();
                activity.dataList.addAll(items);
                activity.adapter.notifyDataSetChanged();

                break;
            }
        }
    }
}
