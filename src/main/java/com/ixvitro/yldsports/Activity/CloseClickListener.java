/*
 * Click handler that finishes the web activity at once, ignoring any WebView history that the back
 * handler would step through.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener {
	final MySpecialActivity activity;
	
	CloseClickListener(MySpecialActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
