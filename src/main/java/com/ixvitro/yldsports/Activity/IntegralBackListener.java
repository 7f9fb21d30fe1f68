/*
 * Closes the integral screen when its back control is clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class IntegralBackListener implements View.OnClickListener {

	final MyIntegralActivity activity;

	IntegralBackListener(MyIntegralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
