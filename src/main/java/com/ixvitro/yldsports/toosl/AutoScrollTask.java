package com.ixvitro.yldsports.toosl;

class AutoScrollTask implements Runnable {
	
	final IntegralSiyslSlideShowview slideShow;
	AutoScrollTask(IntegralSiyslSlideShowview paramIntegralSiyslSlideShowview){
		this.slideShow = paramIntegralSiyslSlideShowview;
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
