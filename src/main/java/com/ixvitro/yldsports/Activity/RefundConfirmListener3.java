/*
 * Runs after the refund confirmation. It starts RefundOrderTask2 with the screen's user id and the
 * pre-order id as a string, giving the task an empty string and false as its second and third
 * constructor arguments.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class RefundConfirmListener3 implements
		android.content.DialogInterface.OnClickListener {

	final RefundClickListener3 parentListener;

	RefundConfirmListener3(RefundClickListener3 refundclicklistener) {
		parentListener = refundclicklistener;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		(new RefundOrderTask2(parentListener.activity,
				"",
				false, parentListener.activity)).execute(new String[] {
				parentListener.activity.userId,
				parentListener.activity.raiseEntity.getPreorder_id() + "" });
	}

}
