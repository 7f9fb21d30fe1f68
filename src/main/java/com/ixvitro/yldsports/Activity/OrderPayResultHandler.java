/*
 * Handler for OrderActivity's payment messages: what 1 carries the raw Alipay result string and
 * what 2 carries a check result. The result status decides whether the user moves on to
 * PaymentSuccessfulActivity or stays on this screen with a toast. Messages sent from the payment
 * threads are handled on the thread whose Looper this handler was created with.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.toosl.PayResult;

class OrderPayResultHandler
        extends Handler {
    final OrderActivity activity;

    OrderPayResultHandler(OrderActivity orderActivity) {
        this.activity = orderActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                //dismiss进度框
                activity.paymentProgress.dismiss();
                // obj must be the String posted by OrderAlipayRunnable; resultStatus is then read
                // from the PayResult built from it.
                PayResult payResult = new PayResult((String) message.obj);
                String resultStatus = payResult.resultStatus;
                // "9000" opens the success screen, passing orderType and titleType as the "typeo"
                // and "titlep" extras. The activity is then finished, so Back does not return to
                // it.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功，进入支付成功页面
                    Intent intent = new Intent(this.activity, PaymentSuccessfulActivity.class);
                    intent.putExtra("typeo", activity.orderType);
                    intent.putExtra("titlep", activity.titleType);
                    this.activity.startActivity(intent);
                    // 将此页面结束掉
                    this.activity.finish();
                    Toast.makeText(this.activity, "支付成功", Toast.LENGTH_SHORT).show();
                    return;
                }
                // "8000" only shows a pending toast and keeps the activity open. Any other status,
                // null included, falls through to the failure toast.
                if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(this.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // 不等于9000、8000，那么就认为是支付失败
                    Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                // Shows the boolean from OrderAlipayCheckRunnable as text, for example
                // "检查结果为：true".
                Toast.makeText(this.activity, "检查结果为：" + message.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
