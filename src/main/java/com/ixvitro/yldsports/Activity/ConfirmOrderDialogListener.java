/*
 * Dialog button handler that either creates a new order or starts payment at once, depending on
 * the launch markers and the payment method stored on the OnlineActivity.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class ConfirmOrderDialogListener implements DialogInterface.OnClickListener {
    final OnlineActivity activity;

    ConfirmOrderDialogListener(OnlineActivity onlineActivity) {
        this.activity = onlineActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new order is created first unless the activity was opened with the "Competition" or
        // "OederDetails" marker. CreateOrderTask2 then starts the payment itself once the server
        // returns an order number.
        if ((!"Competition".equals(this.activity.competition))
                && (!"OederDetails".equals(this.activity.orderDetails))) {

            // The 17 values are positional and must match the indices read in
            // CreateOrderTask2.createOrder. The two "0" entries fill the prepaid and paymentStatus
            // slots, and loading is false, so no spinner is shown.
            new CreateOrderTask2(this.activity, this.activity.context, false)
                    .execute(new String[]{this.activity.userId, this.activity.productId, "0",
                            this.activity.quantity, this.activity.finalPrice,
                            this.activity.sceneId, this.activity.integral, "0",
                            this.activity.lianxiItem, this.activity.phoneetItem, this.activity.couponId,
                            this.activity.invoiceType, this.activity.addressId, this.activity.invoiceHeader, this.activity.deductibleText, this.activity.preorderNotes,
                            this.activity.preorderZcSceneId});
        } else if ("Alipay".equals(this.activity.preorderSceneId)) {
            // 如果为支付宝支付
            this.activity.pay();
        } else if ("WeChat".equals(this.activity.preorderSceneId)) {
            // 如果为微信支付
            this.activity.startWeChatPay();
        }
    }
}
