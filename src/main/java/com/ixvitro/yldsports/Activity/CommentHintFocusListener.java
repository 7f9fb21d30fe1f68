/*
 * Stores an EditText's hint in its tag while the field has focus and puts it back when focus
 * leaves.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.EditText;

// 输入框获得焦点时隐藏提示文字，失去焦点时恢复
class CommentHintFocusListener implements View.OnFocusChangeListener {

	final CommentActivity activity;

	CommentHintFocusListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText editText = ((EditText) v);
		if (hasFocus == true) {
			// 获得焦点了
			editText.setTag(editText.getHint().toString());
			editText.setHint("");
		} else {
			// 失去焦点了
			editText.setHint(editText.getTag().toString());
		}
	}

}
