/*
 * Keeps the slideshow's currentPage and dot highlights in step with the ViewPager, and wraps
 * around at the ends. The flag is cleared when a drag starts (state 1) and set when settling
 * starts (state 2). At idle (state 0), therefore, a drag that never settled jumps from the last
 * page to page 0, or from page 0 to the last page.
 */
package com.ixvitro.yldsports;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	boolean dragging;
	final SlideShowView view;

	PageChangeListener(SlideShowView slideShowView) {
		super();
		view = slideShowView;
		dragging = false;
	}

	@Override
	public void onPageSelected(int cur) {
		view.currentPage = cur;
		for (int i = 0; i < view.dotViews.size(); i++) {
			if (i == cur) {
				((View) view.dotViews.get(cur))
						.setBackgroundResource(R.drawable.u63);
			} else {
				((View) view.dotViews.get(i))
						.setBackgroundResource(R.drawable.u61);
			}
		}
	}

	@Override
	public void onPageScrolled(int i, float f, int j) {
	}
	
	@Override
	public void onPageScrollStateChanged(int i) {
		switch (i) {
		case 0:
			if (view.viewPager.getCurrentItem() == view.viewPager.getAdapter().getCount() - 1 && !dragging) {
				view.viewPager.setCurrentItem(0);
				break;
			}
			if (view.viewPager.getCurrentItem() == 0 && !dragging) {
				view.viewPager
						.setCurrentItem(view.viewPager.getAdapter().getCount() - 1);
			}
			break;
		case 1:
			dragging = false;
			break;
		case 2:
			dragging = true;
			break;
		}
	}
}
