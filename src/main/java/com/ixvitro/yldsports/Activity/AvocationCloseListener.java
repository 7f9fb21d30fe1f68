/*
 * Only finishes the avocation screen; the selected interests are not submitted.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class AvocationCloseListener implements View.OnClickListener {
	final AvocationActivity activity;

	AvocationCloseListener(AvocationActivity avocationactivity) {
		activity = avocationactivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
