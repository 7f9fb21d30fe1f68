package com.ixvitro.yldsports.toosl;

import android.os.Handler;
import android.os.Message;

class ProductDetailsHandler extends Handler {

	final ProductDetailsSlideShowView slideShow;

	ProductDetailsHandler(ProductDetailsSlideShowView slideShow) {
		super();
		this.slideShow = slideShow;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		slideShow.viewPager.setCurrentItem(slideShow.currentIndex);
	}
}
