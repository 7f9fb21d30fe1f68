/*
 * Keeps MessageNoticeActivity's tab state in step with its ViewPager: selecting a page records the
 * tab and recolors the tabs, and scrolling slides the indicator line.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.LinearLayout;

class MessagePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MessageNoticeActivity activity;

    MessagePageChangeListener(MessageNoticeActivity activity) { this.activity = activity; }

    @Override
    public void onPageSelected(int i) {
        activity.currentTab = i;
        activity.updateTabColors(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {
        // 折线位移
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.sliderLine
                .getLayoutParams();
        // The margin follows the swipe, e.g. sliderWidth 200, sliderMargin 30, position 1 and
        // offset 0.5 give 200 + 30 + 100 = 330 pixels.
        int leftMargin = (int) ((position * activity.sliderWidth) + activity.sliderMargin + activity.sliderWidth
                * positionOffset);
        params.leftMargin = leftMargin;
        activity.sliderLine.setLayoutParams(params);
    }
}
