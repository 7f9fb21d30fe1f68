/*
 * Runs the Alipay payment for a prepared order string and posts the returned result string to the
 * activity's handler as message code 1, the code PayResultHandler3 reads.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    private final String orderInfo;
    final StartinglActivity activity;

    PayRunnable(StartinglActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
