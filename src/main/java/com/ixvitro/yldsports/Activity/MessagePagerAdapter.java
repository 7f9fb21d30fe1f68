/*
 * Serves the fragments list to a ViewPager, one page per element in list order.
 */
package com.ixvitro.yldsports.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager适配器
 */
class MessagePagerAdapter extends FragmentPagerAdapter {
    final MessageNoticeActivity activity;
    private List fragments;
    public MessagePagerAdapter(MessageNoticeActivity activity, FragmentManager fm, List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        // The list is raw, so each element is cast; an element that is not a Fragment throws
        // ClassCastException here.
        return (Fragment) fragments.get(position);
    }

}
