/*
 * Expands the all-comments section when the comment tab is clicked, showing the up arrow and
 * hiding the down arrow so the arrows match the open state.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class CommentTabClickListener implements View.OnClickListener {
	final AllCommentActivity activity;

	CommentTabClickListener(AllCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int visible = View.VISIBLE;
		int gone = View.GONE;
		activity.allCommentLayout.setVisibility(visible);
		activity.arrowUp.setVisibility(visible);
		activity.arrowDown.setVisibility(gone);
	}
}
