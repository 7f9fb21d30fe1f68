/*
 * Dismiss listener that moves focus to the phone field, then posts HideKeyboardRunnable on the
 * activity handler 50 ms later.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

// 对话框关闭后：延迟 50ms 隐藏软键盘
class InputDismissListener implements DialogInterface.OnDismissListener {

	final OrderActivity activity;

	InputDismissListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface d) {
		this.activity.phoneEdit.requestFocus();
		this.activity.handler.postDelayed(new HideKeyboardRunnable(this),
				50L);
	}
}
