/*
 * Click handler that closes the order screen's rebate dialog. The dialog must already exist when
 * the click fires.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

// 返利对话框：点击关闭
class DialogDismissClickListener implements View.OnClickListener {

	final OrderActivity activity;

	DialogDismissClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.rebateDialog.dismiss();
	}
}
