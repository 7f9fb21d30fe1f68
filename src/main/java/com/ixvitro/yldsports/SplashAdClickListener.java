/*
 * Clicking the splash ad marks the screen's ad helper finished and starts MainActivity. It then
 * wraps the ad in a one-item list and passes it, with index 0, to HomeActivity.handleAdClick.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.util.Goods;

import java.util.ArrayList;
import java.util.List;

class SplashAdClickListener implements View.OnClickListener {

	final SplashHandler handler;
	
	private final Goods adItem;
	
	SplashAdClickListener(SplashHandler splashHandler, Goods adItem) {
		handler = splashHandler;
		this.adItem = adItem;
	}	
	
	@Override
	public void onClick(View arg0) {
		
		handler.screen.adHelper.setFinished(true);
		
		Intent intent = new Intent( handler.screen, MainActivity.class);
		handler.screen.startActivity(intent);
		
		List<Goods> adList = new ArrayList<Goods>();
		adList.add(adItem);
		HomeActivity.handleAdClick(adList, 0, handler.screen.context);
	}

}
