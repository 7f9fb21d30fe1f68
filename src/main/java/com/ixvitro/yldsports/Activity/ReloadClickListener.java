/*
 * Reloads the vote option screen's categories when the attached view is clicked, for example to
 * retry a load.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final VoteoPtionActivity activity;

	ReloadClickListener(VoteoPtionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.populateCategories();
	}
}
