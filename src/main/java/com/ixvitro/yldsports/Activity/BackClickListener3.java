/*
 * Click handler for the raise details screen that behaves exactly as if the system Back key were
 * pressed.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class BackClickListener3 implements android.view.View.OnClickListener {
	final RaiseDetailsActivity activity;

	BackClickListener3(RaiseDetailsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Delegates to the activity's own back handling, so any onBackPressed override there also
		// runs.
		activity.onBackPressed();
	}

}
