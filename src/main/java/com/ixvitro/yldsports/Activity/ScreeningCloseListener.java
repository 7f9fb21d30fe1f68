/*
 * Click handler that closes the screening activity without storing any selection.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class ScreeningCloseListener implements View.OnClickListener{

	final ScreeningActivity activity;
	
	ScreeningCloseListener(ScreeningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
