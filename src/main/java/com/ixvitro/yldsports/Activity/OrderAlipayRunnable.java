/*
 * When run for OrderActivity, passes a prepared order string to PayTask.pay and sends the raw
 * result string to the activity's resultHandler as message what 1.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class OrderAlipayRunnable implements Runnable {
    private final String payInfo;
    final OrderActivity activity;

    OrderAlipayRunnable(OrderActivity orderActivity, String payInfo) {
        this.activity = orderActivity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(this.activity);
        // 调用pay 方法获取支付结果
        String result = alipay.pay(this.payInfo);
        Message message = new Message();
        // OrderPayResultHandler's case 1 casts obj to String and parses it with PayResult.
        message.what = 1;
        message.obj = result;
        this.activity.resultHandler.sendMessage(message);
    }
}
