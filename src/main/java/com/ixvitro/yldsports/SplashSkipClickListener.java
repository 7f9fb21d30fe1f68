/*
 * Skipping marks the ad helper finished and starts MainActivity, as the ad click does, without
 * passing on the ad.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

class SplashSkipClickListener implements View.OnClickListener {

	final SplashHandler handler;
	
	SplashSkipClickListener(SplashHandler splashHandler) {
		handler = splashHandler;
	}	
	
	@Override
	public void onClick(View arg0) {
		
		handler.screen.adHelper.setFinished(true);
		
		Intent intent = new Intent( handler.screen, MainActivity.class);
		handler.screen.startActivity(intent);
	}

}
