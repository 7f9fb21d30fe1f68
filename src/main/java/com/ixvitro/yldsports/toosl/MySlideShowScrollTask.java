package com.ixvitro.yldsports.toosl;

class MySlideShowScrollTask implements Runnable {
	
	final MySlideShowview slideShow;
	MySlideShowScrollTask(MySlideShowview slideShow){
		this.slideShow = slideShow;
	}

	@Override
	public void run() {
		     synchronized (slideShow.viewPager) {
					slideShow.currentIndex = (slideShow.currentIndex + 1)
							% slideShow.pageViews.size();
					slideShow.handler.obtainMessage().sendToTarget();
			 }			
	}

}
