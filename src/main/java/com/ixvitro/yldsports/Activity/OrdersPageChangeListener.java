/*
 * Keeps the orders screen's tab cursor in step with its ViewPager. Selecting a page records the
 * index and updates the cursor, and scrolling slides the cursor by changing its left margin.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.LinearLayout;

class OrdersPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    // page selected
    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.updateCursor(position);
    }

    // page scrolled: move the cursor along with the pages
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams cursorLayoutParams = (LinearLayout.LayoutParams) activity.cursorView.getLayoutParams();
        // The margin is cursorOffset plus cursorWidth times the fractional page position. For
        // example, offset 10, width 100 and page 1 scrolled halfway (0.5) give 10 + 100 + 50 =
        // 160.
        cursorLayoutParams.leftMargin = (int) (activity.cursorOffset + (activity.cursorWidth * position) + (activity.cursorWidth * positionOffset));
        activity.cursorView.setLayoutParams(cursorLayoutParams);
    }

    // scroll state changed
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    final PersonalOrdersActivity activity;

    OrdersPageChangeListener(PersonalOrdersActivity activity) {
        super();
        this.activity = activity;
    }
}
