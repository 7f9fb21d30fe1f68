/*
 * Advances the slideshow's currentIndex by one, wrapping after the last page view, and posts an
 * empty message to its handler while holding the viewPager's lock. For example, with 3 pages,
 * index 2 becomes 0.
 */
package com.ixvitro.yldsports.toosl;

class AutoScrollTask implements Runnable {
	
	final IntegralSiyslSlideShowview slideShow;
	AutoScrollTask(IntegralSiyslSlideShowview slideShow){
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
