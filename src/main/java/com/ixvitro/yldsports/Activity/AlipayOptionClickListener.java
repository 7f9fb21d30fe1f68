/*
 * Click handler for the Alipay option that records "Alipay" as the activity's preorderSceneId and
 * then asks the activity to confirm payment.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.view.View.OnClickListener;

// 支付宝监听
class AlipayOptionClickListener implements OnClickListener {
    final OnlineActivity onlineActivity;

    AlipayOptionClickListener(OnlineActivity activity) {
        this.onlineActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is set before confirmAlipayPay because the later order and payment steps choose
        // between Alipay and WeChat from this field.
        onlineActivity.preorderSceneId = "Alipay";
        onlineActivity.confirmAlipayPay();
    }
}
