/*
 * Handler that applies lists carried in messages to the IntegralActivity's item list and refreshes
 * its adapter. Message 1002 appends, 1003 replaces, and other codes are ignored.
 */
package com.ixvitro.yldsports;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Integral的Handler
 */
class IntegralHandler extends Handler {

    final IntegralActivity activity;

    IntegralHandler(IntegralActivity integralActivity) {
        this.activity = integralActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 更新界面
        switch (msg.what) {
            case 1002:
                // 追加商品
                List items = (List) msg.obj;
                activity.items.addAll(items);
                activity.adapter.notifyDataSetChanged();

                break;

            case 1003:
                // 替换商品
                List items2 = (List) msg.obj;
                // Clearing before adding makes the list match the message exactly, even when the
                // new list is empty.
                activity.items.clear();
                activity.items.addAll(items2);
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
