/*
 * Closes the comment screen without setting a result when its view is clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

// 关闭
class CommentCloseListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentCloseListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
