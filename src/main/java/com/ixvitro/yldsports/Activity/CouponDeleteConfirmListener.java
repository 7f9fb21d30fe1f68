/*
 * Runs the coupon delete request when the delete dialog's confirm button is pressed, using the
 * coupon id that CouponLongClickListener stored in pendingValue before it showed the dialog.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class CouponDeleteConfirmListener implements DialogInterface.OnClickListener {
	final CouponLongClickListener owner;

	CouponDeleteConfirmListener(CouponLongClickListener owner) {
		this.owner = owner;
	}

	@Override

	public void onClick(DialogInterface dialog, int which) {
		new CouponDeleteTask(owner.activity, owner.activity.context, true).execute(new String[]{owner.activity.userId,
				owner.activity.pendingValue});
	}

}
