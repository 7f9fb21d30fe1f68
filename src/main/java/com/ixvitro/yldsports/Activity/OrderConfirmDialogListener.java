/*
 * Dialog button handler for OrderActivity that adds two quantity fields together and starts
 * CreateOrderTask3 with the order details and no loading view.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class OrderConfirmDialogListener implements DialogInterface.OnClickListener {
    final OrderActivity activity;

    OrderConfirmDialogListener(OrderActivity orderActivity) {
        this.activity = orderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 两项数量相加
        String counts = String.valueOf(Integer.parseInt(this.activity.memoText) + Integer.parseInt(activity.memoTextExtra));
        // 创建订单
        new CreateOrderTask3(this.activity, this.activity.context, false).execute(new String[]{
                this.activity.userId, this.activity.productId, "0", counts,
                this.activity.finalPrice,
                this.activity.sceneId, this.activity.integralNum, "0",
                this.activity.contactInput, this.activity.phoneNumber, this.activity.couponCode,
                this.activity.invoiceType,
                this.activity.addressId, this.activity.invoiceHeader, this.activity.deductibleText, this.activity.preorderNotes,
                this.activity.preorderZcSceneId});
    }
}
