/*
 * Positive-button handler of the refund dialog. It reaches the activity through the outer click
 * listener and starts the refund with the order's preorder_id as a string.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class RefundConfirmListener2 implements DialogInterface.OnClickListener {
	final RefundClickListener2 clickListener;

	RefundConfirmListener2(RefundClickListener2 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		clickListener.activity.startRequest(clickListener.activity.orderBean.getPreorder_id() + "");
	}
}
