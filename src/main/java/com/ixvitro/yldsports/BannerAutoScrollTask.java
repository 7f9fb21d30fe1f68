/*
 * Advances the slideshow page by one with wraparound (page 2 of 3 becomes 0), then sends an empty
 * message to the view's handler.
 */
package com.ixvitro.yldsports;

class BannerAutoScrollTask implements Runnable {
	final SlideShowView view;
	BannerAutoScrollTask(SlideShowView slideShowView)
	{
		super();
		view=slideShowView;
	}
	@Override
	public void run() {
		synchronized (view.viewPager) {
			view.currentPage = (1 + view.currentPage) % view.pageViews.size();
			view.handler.obtainMessage().sendToTarget();
		}
	}
}
