/*
 * Turns loader progress into a value from 0 to 100 on the theme row's progress bar.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;

class ThemeProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {

	final ThemeListAdapter adapter;
	private final ThemeItemHolder holder;

	ThemeProgressListener(ThemeListAdapter adapter, ThemeItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// For example, 512 of 2048 bytes gives round(25.0) = 25.
		holder.progressBar.setProgress(Math.round(100.0f * current / total));
	}

}
