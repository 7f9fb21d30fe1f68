/*
 * Runnable that hides the soft keyboard for whichever view has focus. It is posted after a dialog
 * closes.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

// 延时任务：隐藏软键盘
class HideKeyboardRunnable implements Runnable {

	final InputDismissListener parent;

	HideKeyboardRunnable(InputDismissListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) this.parent.activity
				.getSystemService("input_method");
		if (imm.isActive()) {
			View curView = this.parent.activity.getCurrentFocus();
			if (curView != null) {
				// Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. When no view has focus, nothing is
				// hidden.
				imm.hideSoftInputFromWindow(curView.getApplicationWindowToken(),
						2);
			}
		}
	}
}
