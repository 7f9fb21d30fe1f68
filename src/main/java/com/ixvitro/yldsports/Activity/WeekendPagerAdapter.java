/*
 * Supplies the two pages of the activity's tabbed pager, a CourseFragment and a CostFragment, with
 * fixed Chinese tab titles. Fragments are created lazily and cached on activity.sectionAdapter and
 * activity.fragmentAdapter, so repeated getItem calls reuse the same instances.
 */
package com.ixvitro.yldsports.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class WeekendPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final WeekendAvtivity activity;
    private final String[] titles = {"活动介绍", "注意事项"};

    public WeekendPagerAdapter(WeekendAvtivity weekendAvtivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = weekendAvtivity;
    }

    /**
     * Positions other than 0 and 1 return null, and getCount keeps the pager within that range.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment stuff;
        switch (position) {
            case 0:
                if (activity.sectionAdapter == null) {
                    activity.sectionAdapter = new CourseFragment();
                }
                stuff = activity.sectionAdapter;
                break;
            case 1:
                if (activity.fragmentAdapter == null) {
                    activity.fragmentAdapter = new CostFragment();
                }
                stuff = activity.fragmentAdapter;
                break;
            default:
                stuff = null;
                break;
        }
        return stuff;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read from the array by position, so a position of 2 or more throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

}
