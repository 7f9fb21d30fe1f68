/*
 * Keeps the theme screen's tab slider line and selected tab in step with its ViewPager. While a
 * page scrolls, the line's left margin is recomputed from the tab width; once a page is selected,
 * its index is stored and the tabs are redrawn.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.LinearLayout;

class ExerciseThemePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final ExerciseThemeActivity activity;

    ExerciseThemePageChangeListener(ExerciseThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // moves the slider line under the tabs while the pages scroll
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.sliderLine.getLayoutParams();
        if (position == 0) {
            // Example: with tabWidth 200 and sliderMargin 20, page 0 at offset 0.5 gives a margin
            // of 120, and page 1 at offset 0 gives 220; pages past 1 keep the last margin.
            params.leftMargin = (int) ((activity.tabWidth * positionOffset) + activity.sliderMargin);
        }
        if (position == 1) {
            params.leftMargin = (int) (activity.sliderMargin + activity.tabWidth + activity.tabWidth * positionOffset);
        }
        activity.sliderLine.setLayoutParams(params);
    }

    // remembers the selected page and updates the tabs
    @Override
    public void onPageSelected(int position) {
        activity.currentTab = position;
        activity.updateTabs(position);
    }
}
