/*
 * Sets preorderSceneId to "WeChat" and calls the same confirmAlipayPay step as the Alipay option;
 * later steps choose the payment from that field.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.view.View.OnClickListener;

// 微信支付监听
class WeChatOptionClickListener implements OnClickListener {
    final OnlineActivity onlineActivity;

    WeChatOptionClickListener(OnlineActivity activity) {
        this.onlineActivity = activity;
    }

    @Override
    public void onClick(View v) {
        onlineActivity.preorderSceneId = "WeChat";
        onlineActivity.confirmAlipayPay();
    }
}
