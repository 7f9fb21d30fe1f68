/*
 * Handles the payment result that PayRunnable posts with code 1: PayResult parses the raw string,
 * and its status decides the outcome. Status 9000 opens EntryActivity and shows a success toast,
 * and 8000 shows a toast saying the result is being confirmed. Any other status, including null,
 * shows a failure toast. Other message codes are ignored.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.toosl.PayResult;

class PayResultHandler3 extends Handler {
    final StartinglActivity activity;

    PayResultHandler3(StartinglActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.resultStatus;

                if (TextUtils.equals(resultStatus, "9000")) {
                    Intent intent = new Intent(activity, EntryActivity.class);
                    activity.startActivity(intent);
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT)
                            .show();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }
}
