/*
 * On confirmation, starts a RefundOrderTask with the spinner shown. It sends the user id and the
 * id of the order at pageIndex, which is read now and so names the row tapped last.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class RefundConfirmListener implements DialogInterface.OnClickListener {
	final RefundClickListener parent;
	
	RefundConfirmListener(RefundClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new RefundOrderTask(parent.parent.activity, parent.parent.activity.context, true).execute(new String[] { parent.parent.activity.userId, parent.parent.activity.orders.get(parent.parent.activity.pageIndex).getId() });
	} 
}
