/*
 * Feeds the orders screen's ViewPager from a list of fragments passed in, one page per element, in
 * list order.
 */
package com.ixvitro.yldsports.Activity;

import android.support.v4.app.Fragment;

import java.util.List;

class OrdersPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final PersonalOrdersActivity activity;

    public OrdersPagerAdapter(PersonalOrdersActivity activity, android.support.v4.app.FragmentManager fm, List pages) {
        super(fm);
        this.activity = activity;
        this.pages = pages;
    }

    // fragment for the given page
    @Override
    public Fragment getItem(int position) {
        // Each element is cast to Fragment, so a non-Fragment entry throws ClassCastException when
        // its page is built.
        return (Fragment) pages.get(position);
    }

    // number of pages
    @Override
    public int getCount() {
        // The page count follows the list's current size.
        return pages.size();
    }

    private List pages;
}
