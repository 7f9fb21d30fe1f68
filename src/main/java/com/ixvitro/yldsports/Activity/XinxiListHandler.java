/*
 * Applies message lists delivered on the UI thread to the activity's messages list. Code 1002
 * appends the list in msg.obj as the next page, and 1003 replaces the whole list. Both then notify
 * the adapter, and other codes are ignored.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.util.OrderInfo2;

import java.util.List;

class XinxiListHandler extends Handler {
    final XinxiActivity activity;

    XinxiListHandler(XinxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1002:
                List<OrderInfo2> moreOrders = (List<OrderInfo2>) msg.obj;
                activity.messages.addAll(moreOrders);
                activity.adapter.notifyDataSetChanged();
                break;
            case 1003:
                List<OrderInfo2> refreshedOrders = (List<OrderInfo2>) msg.obj;
                activity.messages.clear();
                activity.messages.addAll(refreshedOrders);
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
