/*
 * Click handler that closes the order screen by finishing its activity.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

// “完成”事件：关闭当前 Activity
class FinishClickListener implements View.OnClickListener {

	final OrderActivity activity;

	FinishClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
