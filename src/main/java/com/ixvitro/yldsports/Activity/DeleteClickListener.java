/*
 * Asks the user to confirm deleting the selected order. Only the positive button starts the
 * delete, through DeleteConfirmListener; cancel has a null listener and just closes the dialog.
 */
package com.ixvitro.yldsports.Activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class DeleteClickListener implements OnClickListener {
	final OrderItemClickListener parent;
	
	DeleteClickListener(OrderItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(parent.activity);
		
		dialog.setTitle("确认").setMessage("确认删除吗？").setPositiveButton("确定", new DeleteConfirmListener(this)).setNegativeButton("取消", null).show();
	}
}
