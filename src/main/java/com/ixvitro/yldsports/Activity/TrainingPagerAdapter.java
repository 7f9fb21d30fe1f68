/*
 * Serves the training pages from a caller-supplied fragment list, one page per element.
 * FragmentPagerAdapter calls getItem only when a page's fragment has not yet been created. Later
 * changes to the list therefore do not replace pages that already exist.
 */
package com.ixvitro.yldsports.Activity;

import android.support.v4.app.Fragment;

import java.util.List;

class TrainingPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List fragments;
    final TrainingActivity activity;

    public TrainingPagerAdapter(TrainingActivity activity, android.support.v4.app.FragmentManager tr1, List list) {
        super(tr1);

        this.activity = activity;
        this.fragments = list;
    }

    @Override
    public Fragment getItem(int index) {
        return (Fragment) this.fragments.get(index);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

}
