/*
 * Turns the byte counts reported by the ImageLoader into a percentage on the grid cell's progress
 * bar.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageProgressListener2 implements ImageLoadingProgressListener {
	final ImageGridAdapter adapter;
	private final ImageGridViewHolder holder;
	ImageProgressListener2(ImageGridAdapter imageGridAdapter, ImageGridViewHolder holder) {
		adapter = imageGridAdapter;
		this.holder = holder;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Float math avoids integer truncation; for example, 3000 of 12000 bytes gives round(25.0)
		// = 25.
		holder.progress.setProgress(Math.round(100.0f * current / total));
	}
}
