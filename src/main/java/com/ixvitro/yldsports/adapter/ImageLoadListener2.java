/*
 * Drives the grid cell's progress bar and first-time fade-in for an image load. It checks
 * ImageGridAdapter.loadedUrls to tell whether a URL has been shown before.
 */
package com.ixvitro.yldsports.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener2 extends SimpleImageLoadingListener {
	final ImageGridAdapter adapter;

	private final ImageGridViewHolder holder;


	ImageLoadListener2(ImageGridAdapter imageGridAdapter, ImageGridViewHolder holder) {
		super();
		adapter = imageGridAdapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// The bar is reset and shown only for URLs not yet in the shared list; repeat loads show
		// no bar.
		boolean firstDisplay = !ImageGridAdapter.loadedUrls.contains(imageUri);
		if (firstDisplay) {
			holder.progress.setProgress(0);
			holder.progress.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The bar is hidden first so it disappears whether or not a bitmap came back.
		holder.progress.setVisibility(View.GONE);
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !ImageGridAdapter.loadedUrls.contains(imageUri);
			if (firstDisplay) {
				// Fades the image in over 500 ms, then records the URL so later displays of it
				// skip both the fade and the bar.
				FadeInBitmapDisplayer.animate(imageView, 500);
				ImageGridAdapter.loadedUrls.add(imageUri);
			}
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		// A failed load also hides the bar.
		holder.progress.setVisibility(View.GONE);
	}
}
