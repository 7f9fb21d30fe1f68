/*
 * Opens the share popup, sized from the screen width and height stored statically on
 * RaiseDetailsActivity.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class ShareDialogClickListener implements android.view.View.OnClickListener {
	final RaiseDetailsActivity activity;

	ShareDialogClickListener(RaiseDetailsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.showSharePopup(RaiseDetailsActivity.screenWidth, RaiseDetailsActivity.screenHeight);
	}
}
