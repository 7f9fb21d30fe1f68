/*
 * Click handler that builds a payment order from the OnlineActivity, serialises it with
 * PaySigner.toJsonString and hands it to PayHelper.pay together with the activity's serverHandler.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixvitro.yldsports.toosl.PayHelper;
import com.ixvitro.yldsports.toosl.PaySigner;

/**
 * 支付
 */
class PayClickListener implements OnClickListener {
    final OnlineActivity onlineActivity;

    PayClickListener(OnlineActivity activity) {
        this.onlineActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // 先组包
        String str = PaySigner.toJsonString(onlineActivity.buildPayOrder());
        // 在启动支付
        new PayHelper().pay(str, onlineActivity.serverHandler, 1, onlineActivity, false);
    }
}
