/*
 * Asks the user to confirm a refund of the selected order. The positive button starts it through
 * RefundConfirmListener, and cancel, with a null listener, only closes the dialog.
 */
package com.ixvitro.yldsports.Activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class RefundClickListener implements OnClickListener {
	final OrderItemClickListener parent;
	
	RefundClickListener(OrderItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(parent.activity);
		
		dialog.setTitle("确认").setMessage("确认退款吗？").setPositiveButton("确定", new RefundConfirmListener(this)).setNegativeButton("取消", null).show();
	}
}
