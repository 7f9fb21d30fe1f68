/*
 * Keeps the slideshow's currentIndex and dot indicators matched to the selected page. When a
 * scroll ends without a settle phase, it jumps from the last page to the first, or from the first
 * page to the last.
 */
package com.ixvitro.yldsports.toosl;

import android.support.v4.view.ViewPager;

import com.ixvitro.yldsports.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener{
	/**
	 * Set true on SETTLING (2) and false on DRAGGING (1); it is only read when the state becomes
	 * IDLE.
	 */
	boolean settling;
	
	@Override
	public void onPageSelected(int position) {
		slideShow.currentIndex = position;
		for (int i = 0; i < slideShow.dotViews.size(); i++) {
			if (i == position) {
				// The selected dot gets one drawable and all the others get the second, so exactly
				// one dot stands out when position is in range.
				slideShow.dotViews.get(position).setBackgroundResource(R.drawable.u63);
			} else {
				slideShow.dotViews.get(i).setBackgroundResource(R.drawable.u61);
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		case 1: // dragging
			settling = false;
			break;
		
		case 2: // settling
		    settling = true;	
		break;
		// With 4 pages, going idle on item 3 after a drag that never settled jumps to item 0, and
		// idle on item 0 jumps to item 3.
		case 0: // idle: wrap around at either end
				if (slideShow.viewPager.getCurrentItem() == slideShow.viewPager.getAdapter().getCount() - 1
						&& !settling) {
					slideShow.viewPager.setCurrentItem(0);
				} else if (slideShow.viewPager.getCurrentItem() == 0 && !settling) {
					slideShow.viewPager.setCurrentItem(slideShow.viewPager.getAdapter().getCount() - 1);
				}
			break;
		}
	}

	BannerPageChangeListener(IntegralSiyslSlideShowview slideShow){
		this.slideShow = slideShow;
		this.settling = false;
	}
	
	final IntegralSiyslSlideShowview slideShow;
	

}
