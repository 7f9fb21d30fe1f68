/*
 * Mirrors WebView loading progress on a progress bar. At 100 percent the bar is set to GONE. Below
 * that, its value is updated, and a bar that is INVISIBLE is switched to VISIBLE first.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class ProgressWebChromeClient extends WebChromeClient {
	final MySpecialActivity activity;
	
	private final ProgressBar progressBar;

	ProgressWebChromeClient(MySpecialActivity activity, ProgressBar progressBar) {
		this.activity = activity;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			progressBar.setVisibility(View.GONE);
		} else {
			if (View.INVISIBLE == progressBar.getVisibility()) {
				progressBar.setVisibility(View.VISIBLE);
			}
			progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
