/*
 * Guards the refund request. A pre-order with payment status 0 only gets a short toast saying it
 * is unpaid and the feature cannot be used. Any other status asks for confirmation in a dialog,
 * whose positive button hands off to RefundConfirmListener3 and whose negative button just closes
 * it.
 */
package com.ixvitro.yldsports.Activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class RefundClickListener3 implements android.view.View.OnClickListener {

	final RaiseDetailsActivity activity;

	RefundClickListener3(RaiseDetailsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (activity.raiseEntity.getPreorder_paymentstatus() == 0) {
			// Duration 0 is the value of Toast.LENGTH_SHORT.
			Toast.makeText(activity.getApplicationContext(), "未付款，无法使用此功能", 0).show();
		} else {
			(new AlertDialog.Builder(activity))
					.setTitle("确认")
					.setMessage("确认申请退款？")
					.setPositiveButton("确定",
							new RefundConfirmListener3(this))
					.setNegativeButton("取消", null).show();
		}
	}

}
