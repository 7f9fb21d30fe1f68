/*
 * Click handler that asks for confirmation before requesting a refund. The dialog appears only
 * while refreshPending is false, and RefundTask sets that flag after a successful request.
 */
package com.ixvitro.yldsports.Activity;

import android.app.AlertDialog;
import android.view.View;

class RefundClickListener2 implements View.OnClickListener {
	final OrderDetailsActivity activity;

	RefundClickListener2(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.refreshPending) {
			new AlertDialog.Builder(activity).setTitle("确认").setMessage("确认申请退款？")
					.setNegativeButton("取消", null).setPositiveButton("确认", new RefundConfirmListener2(this)).show();
		}
	}
}
