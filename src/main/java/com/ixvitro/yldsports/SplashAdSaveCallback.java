/*
 * Stores the ad item under "LaunchadData" only after its image file has been saved, so the image
 * is written before the item; a failed save stores nothing.
 */
package com.ixvitro.yldsports;

import com.ixvitro.yldsports.library.cache.ObjectCacheStore;
import com.ixvitro.yldsports.util.Goods;

class SplashAdSaveCallback implements SaveCallback {

	final SplashAdImageCallback callback;
	
	private final Goods adItem;
	
	SplashAdSaveCallback(SplashAdImageCallback callback2, Goods adItem2) {
		callback = callback2;
		adItem = adItem2;
	}
	

	@Override
	public void onSuccess() {
		
		ObjectCacheStore.save(callback.screen.context, "LaunchadData", adItem);
	}

	@Override
	public void onFailure(ImageLoadError error) {

	}

}
