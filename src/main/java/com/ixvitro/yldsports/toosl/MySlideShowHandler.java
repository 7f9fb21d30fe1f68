package com.ixvitro.yldsports.toosl;

import android.os.Handler;
import android.os.Message;

class MySlideShowHandler extends Handler {

	final MySlideShowview slideShow;

	MySlideShowHandler(MySlideShowview slideShow) {
		super();
		this.slideShow = slideShow;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		slideShow.viewPager.setCurrentItem(slideShow.currentIndex);
	}
}
