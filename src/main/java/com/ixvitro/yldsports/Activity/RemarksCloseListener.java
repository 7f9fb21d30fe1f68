/*
 * Click handler that closes the remarks activity without saving the typed text.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class RemarksCloseListener implements View.OnClickListener{

	final RemarksAvtivity activity;
	
	RemarksCloseListener(RemarksAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
