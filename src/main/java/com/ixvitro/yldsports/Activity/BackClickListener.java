/*
 * Back button for the web screen: steps back one page through the WebView history while there is
 * any, and finishes the activity once none remains.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
	final MySpecialActivity activity;
	
	BackClickListener(MySpecialActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.finish();
		}
	}
}
