/*
 * The OrderActivity counterpart of AlipayCheckRunnable2: when run, it calls PayTask.a() and sends
 * the boolean to the activity's resultHandler as message what 2.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class OrderAlipayCheckRunnable implements Runnable {
    final OrderActivity activity;

    OrderAlipayCheckRunnable(OrderActivity orderActivity) {
        // 绑定活动环境
        this.activity = orderActivity;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(this.activity);
        boolean checkResult = alipay.a();
        Message message = new Message();
        message.what = 2;
        // The value is autoboxed to Boolean, so the receiver gets the same object type that
        // AlipayCheckRunnable2 sends.
        message.obj = checkResult;
        this.activity.resultHandler.sendMessage(message);
    }
}
