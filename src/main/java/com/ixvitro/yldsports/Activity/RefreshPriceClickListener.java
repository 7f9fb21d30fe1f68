/*
 * Click handler that asks the order screen to show its rebate dialog through showRebateDialog.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

// 点击事件：显示返利对话框
class RefreshPriceClickListener implements View.OnClickListener {

	final OrderActivity activity;

	RefreshPriceClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.showRebateDialog();
	}
}
