package com.ixvitro.yldsports.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.y;

import java.util.List;

/**
 * Pager适配器
 */
class MessagePagerAdapter extends y {
    final MessageNoticeActivity activity;
    private List fragments;
    public MessagePagerAdapter(MessageNoticeActivity activity, r fm, List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }


    @Override
    public int b() {
        return fragments.size();
    }


    @Override
    public Fragment a(int position) {
        return (Fragment) fragments.get(position);
    }

}
