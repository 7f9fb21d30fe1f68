/*
 * Runs on the thread that PayResultHandler2 starts and passes the signed order string to
 * PayTask.pay, which returns only when the payment flow ends. It then posts the raw result string
 * to the activity's resultHandler as message what 1.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable2 implements Runnable {
    private final String payInfo;
    /**
     * Only its activity field is used, both to build the PayTask and to reach resultHandler.
     */
    final PayResultHandler2 handler;

    AlipayPayRunnable2(final PayResultHandler2 payResultHandler2, String string) {
        handler = payResultHandler2;
        payInfo = string;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(handler.activity);
        // 调用pay 方法获取支付结果
        String result = alipay.pay(payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // 把支付结果交给resultHandler处理
        handler.activity.resultHandler.sendMessage(msg);
    }
}
