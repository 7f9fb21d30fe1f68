/*
 * Supplies the theme screen's pages from a fixed fragment list. The page count is the list size,
 * and each position returns the list entry at that index, so list order is page order.
 */
package com.ixvitro.yldsports.Activity;

import android.support.v4.app.Fragment;

import java.util.List;

class ExerciseThemePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final ExerciseThemeActivity activity;
    private List fragments;// 每个Fragment对应一个Page

    public ExerciseThemePagerAdapter(ExerciseThemeActivity activity, android.support.v4.app.FragmentManager fm, List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    // number of pages
    @Override
    public int getCount() {
        return fragments.size();
    }

    // fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws, and since the list is raw, each entry must be a
        // Fragment for this cast to hold.
        return (Fragment) fragments.get(position);
    }
}
