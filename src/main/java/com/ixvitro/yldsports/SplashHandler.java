/*
 * Message 10001 shows the cached splash ad. If a Goods was stored under "LaunchadData", the
 * handler loads the image from cachePath, sets it as the launch image background, wires the ad and
 * skip clicks, sizes the image to the screen width and reveals the image and skip button. Other
 * messages are ignored.
 */
package com.ixvitro.yldsports;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.ixvitro.yldsports.library.cache.ObjectCacheStore;
import com.ixvitro.yldsports.util.Goods;
import com.ixvitro.yldsports.util.UiUtils;

import java.io.File;

class SplashHandler extends Handler {

	final SplashScreen screen;
	
	SplashHandler(SplashScreen splashScreen) {
        super();
        screen = splashScreen;
    }

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 10001:
				
				Goods adItem = ObjectCacheStore.load( screen.context, "LaunchadData", Goods.class);
				if (adItem != null) {
					
					Bitmap bitmap = AdImageLoader.loadBitmap( new File(ObjectCacheStore.cachePath));
					
					Drawable drawable = new BitmapDrawable( screen.context.getResources(), bitmap);									
					
					screen.launchImage.setBackground(drawable);
					screen.launchImage.setOnClickListener(new SplashAdClickListener(this, adItem));
					
					screen.dismissButton.setOnClickListener(new SplashSkipClickListener(this));
					
					ViewGroup.LayoutParams lp = screen.launchImage.getLayoutParams();
					lp.width = UiUtils.getScreenWidth(screen.context); 
					// The height is the width times 38/32, truncated; for example, a width of 1080
					// gives 1282.5, which becomes 1282.
					lp.height = (int) ((float) lp.width * 38.0f / 32.0f);
					screen.launchImage.setLayoutParams( lp);
					
					screen.launchImage.setVisibility(View.VISIBLE);
					screen.dismissButton.setVisibility(View.VISIBLE);
				}	

				break;

			default:
				break;
		}
	}
}
