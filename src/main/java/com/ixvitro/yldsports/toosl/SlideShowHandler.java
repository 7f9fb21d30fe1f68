package com.ixvitro.yldsports.toosl;

import android.os.Handler;
import android.os.Message;

class SlideShowHandler extends Handler {

	final IntegralSiyslSlideShowview slideShow;

	SlideShowHandler(IntegralSiyslSlideShowview slideShow) {
		super();
		this.slideShow = slideShow;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		slideShow.viewPager.setCurrentItem(slideShow.currentIndex);
	}
}
