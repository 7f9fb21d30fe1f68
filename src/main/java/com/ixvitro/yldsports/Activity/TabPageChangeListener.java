/*
 * Loads data for the tab just selected on the product page. Pages 0, 1 and 2 call loadData on the
 * activity's details, comment and coupon fragments, reached through the TabsHandler.
 */
package com.ixvitro.yldsports.Activity;

class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    // page selected: load the data of the shown tab
    @Override
    public void onPageSelected(int i) {
        // Any other page index loads nothing.
        if (i == 0) {
            tabsHandler.activity.detailsFragment.loadData();
        } else if (i == 1) {
            tabsHandler.activity.commentFragment.loadData();
        } else if (i == 2) {
            tabsHandler.activity.couponFragment.loadData();
        }
    }

    // page scrolled
    @Override
    public void onPageScrolled(int i, float f, int j) {

    }

    // scroll state changed
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    final TabsHandler tabsHandler;

    TabPageChangeListener(TabsHandler tabshandler) {
        super();
        tabsHandler = tabshandler;
    }
}
