/*
 * Feeds a ready-made list of views to a ViewPager, one view per page. Each element must be a View
 * because instantiateItem and destroyItem cast it. The page view also serves as its own key, so
 * isViewFromObject matches a page by reference.
 */
package com.ixvitro.yldsports.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class BannerPagerAdapter extends android.support.v4.view.PagerAdapter {

    private List pages;

    public BannerPagerAdapter(List pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return pages != null ? pages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public void startUpdate(View view) {

    }

    @Override
    public void finishUpdate(View view) {

    }

    @Override
    public Object instantiateItem(View container, int position) {
    	((ViewPager) container).addView((View) pages.get(position), 0);
        // The key handed back is the page view itself, which isViewFromObject then compares by
        // identity.
        return pages.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    	((ViewPager) container).removeView((View) pages.get(position));
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
