/*
 * Runs when a delete is confirmed. It starts a DeleteOrderTask with the spinner shown, sending the
 * user id and the id of the order at the activity's pageIndex; pageIndex is read at this moment,
 * so it names the row tapped last.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DeleteClickListener parent;
	
	DeleteConfirmListener(DeleteClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DeleteOrderTask(parent.parent.activity, parent.parent.activity.context, true).execute(new String[] {parent.parent.activity.userId, parent.parent.activity.orders.get(parent.parent.activity.pageIndex).getId()});
	} 
}
