/*
 * Attached to every banner image; it keeps its adapter, but its onClick does nothing.
 */
package com.ixvitro.yldsports.toosl;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

	
	BannerClickListener(BannerPagerAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		
	}

	final BannerPagerAdapter adapter;
	
}
