/*
 * Closes the order confirmation screen when its view is clicked, with no server call.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class ConfirmationCloseListener implements View.OnClickListener {

	final ConfirmationActivity activity;

	ConfirmationCloseListener(ConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
