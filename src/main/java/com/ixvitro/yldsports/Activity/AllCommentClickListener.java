/*
 * Collapses the comment panel on click by hiding allCommentLayout and the up arrow and showing the
 * down arrow, so the panel can be opened again.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class AllCommentClickListener implements View.OnClickListener {
	final AllCommentActivity activity;

	AllCommentClickListener(AllCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.allCommentLayout.setVisibility(View.GONE);
		activity.arrowUp.setVisibility(View.GONE);
		activity.arrowDown.setVisibility(View.VISIBLE);
	}
}
