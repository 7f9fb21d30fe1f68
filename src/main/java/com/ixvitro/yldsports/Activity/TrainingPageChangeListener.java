/*
 * Keeps the training screen's tab indicator in step with its ViewPager. The slider line follows
 * the scrolling, and the selected tab is recorded and highlighted.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.LinearLayout;

class TrainingPageChangeListener
        implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final TrainingActivity activity;

    TrainingPageChangeListener(TrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, final int positionOffsetPixels) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.sliderLine.getLayoutParams();
        // The margin follows the fractional page position. Example: tabMargin 20, tabWidth 200,
        // position 1 and offset 0.5 give 20 + 200 + 100 = 320 pixels.
        layoutParams.leftMargin = ((int) (this.activity.tabMargin + this.activity.tabWidth * position + this.activity.tabWidth * positionOffset));
        this.activity.sliderLine.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageSelected(final int i) {
        // currentTab is set before selectTab runs.
        this.activity.currentTab = i;
        this.activity.selectTab(i);
    }
}
