/*
 * Pages through a fixed list of fragments, taking each tab's title from the titles list at the
 * same index. A null fragment list gives zero pages, and titles needs at least as many entries as
 * fragments.
 */
package com.ixvitro.yldsports.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List fragments;
    private List titles;

    public TabPagerAdapter(FragmentManager fragmentManager, List fragments, List titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

}
