/*
 * When the splash ad image loads, the bitmap is saved to the file at ObjectCacheStore.cachePath in
 * the store's format. A SplashAdSaveCallback records the ad item only once that save succeeds.
 * Progress and failure are ignored, so a failed load stores nothing.
 */
package com.ixvitro.yldsports;

import android.graphics.Bitmap;
import android.util.Log;

import com.ixvitro.yldsports.library.cache.ObjectCacheStore;
import com.ixvitro.yldsports.util.Goods;

import java.io.File;

class SplashAdImageCallback implements ImageLoadCallback {

	final SplashScreen screen;
	
	private final Goods adItem;
	
	SplashAdImageCallback(SplashScreen splashScreen, Goods adItem2) {
		screen = splashScreen;
		adItem = adItem2;
	}
	

	@Override
	public void onProgress(int progress) {

	}

	@Override
	public void onSuccess(Bitmap bitmap) {
		
		Log.d("SplashAd", "---> ad image file path: " + ObjectCacheStore.cachePath);
		
		AdImageLoader.saveBitmap(new File(ObjectCacheStore.cachePath), bitmap, new SplashAdSaveCallback(this, adItem), ObjectCacheStore.format, true);
	}

	@Override
	public void onFailure(ImageLoadError error) {

	}

}
