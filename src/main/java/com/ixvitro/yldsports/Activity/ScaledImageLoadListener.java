/*
 * Image-loader callback that scales a loaded bitmap by one factor on both axes, keeping its aspect
 * ratio, and shows the scaled copy in the raise label image.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class ScaledImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final RaiseDetailsActivity activity;

	// Scales the loaded image to the screen width before showing it
	@Override
	public void onLoadingComplete(String s, View view, Bitmap bitmap) {
		super.onLoadingComplete(s, view, bitmap);
		Matrix matrix = new Matrix();
		// For a 1080-pixel screen and a 540-pixel-wide bitmap, f is 2.0, so a 540x300 bitmap
		// becomes 1080x600. The last createBitmap argument turns on filtering.
		float f = (1.0F * (float) RaiseDetailsActivity.screenWidth)
				/ (float) bitmap.getWidth();
		matrix.postScale(f, f);
		Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		activity.raiseLabelImage.setImageBitmap(bitmap1);
	}

	ScaledImageLoadListener(RaiseDetailsActivity activity) {
		super();
		this.activity = activity;
	}
}
