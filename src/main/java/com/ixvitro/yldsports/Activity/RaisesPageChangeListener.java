/*
 * Keeps RaisesActivity's tab state in step with its ViewPager. Selecting a page updates
 * currentIndex and the highlighted tab, and scrolling slides the underline.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.LinearLayout;

class RaisesPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final RaisesActivity activity;

     RaisesPageChangeListener(RaisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
    	activity.currentIndex = position;
    	activity.highlightTab(position);
    }

	@Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // move the slider line along with the scrolled page
    	LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.sliderLine.getLayoutParams(); 
        // leftMargin = sliderMargin + sliderWidth × (position + offset). For example, with a
        // margin of 10, a width of 100 and page 1 half scrolled: 10 + 100 + 50 = 160.
        lp.leftMargin = (int) (activity.sliderMargin + (activity.sliderWidth) * position + (activity.sliderWidth) * positionOffset); 
        activity.sliderLine.setLayoutParams(lp); 
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
