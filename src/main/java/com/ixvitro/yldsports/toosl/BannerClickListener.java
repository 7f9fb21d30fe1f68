package com.ixvitro.yldsports.toosl;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

	
	BannerClickListener(BannerPagerAdapter paramSlideShowPagerAdapter){
		this.adapter = paramSlideShowPagerAdapter;
	}
	@Override
	public void onClick(View paramView) {
		
	}

	final BannerPagerAdapter adapter;
	
}
