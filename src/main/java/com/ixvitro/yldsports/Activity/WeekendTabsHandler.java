/*
 * Builds the activity's tabbed pager when the activity sends message code 1003; all other codes
 * are ignored.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.InsideViewPager;
import com.ixvitro.yldsports.toosl.PagerSlidingTabStrip;

class WeekendTabsHandler extends Handler {
    final WeekendAvtivity activity;

    WeekendTabsHandler(WeekendAvtivity weekendAvtivity) {
        this.activity = weekendAvtivity;
    }

    /**
     * On 1003 it reads display metrics, attaches a new WeekendPagerAdapter to the pager view and
     * the tab strip, then calls updateViews. An offscreen limit of 2 keeps both pages alive when
     * switching tabs. Receiving 1003 again installs a fresh adapter.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1003:
                activity.displayMetrics = activity.getResources().getDisplayMetrics();
                activity.tabStrip = (PagerSlidingTabStrip) activity.findViewById(R.id.tabs);
                WeekendPagerAdapter pagerAdapter = new WeekendPagerAdapter(activity, activity.getSupportFragmentManager());
                InsideViewPager viewPager = (InsideViewPager) activity.findViewById(R.id.pager);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setOffscreenPageLimit(2);
                activity.tabStrip.setViewPager(viewPager);
                activity.updateViews();
                break;
            default:
                break;
        }
    }
}
