package com.ixvitro.yldsports.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class BannerPagerAdapter extends android.support.v4.view.aj {

    private List pages;

    public BannerPagerAdapter(List pages) {
        this.pages = pages;
    }

    @Override
    public int b() {
        return pages != null ? pages.size() : 0;
    }

    @Override
    public boolean a(View view, Object object) {
        return view==object;
    }

    @Override
    public void a(View view) {

    }

    @Override
    public void b(View view) {

    }

    @Override
    public Object a(View container, int position) {
    	((ViewPager) container).addView((View) pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public void a(View container, int position, Object object) {
    	((ViewPager) container).removeView((View) pages.get(position));
    }

    @Override
    public Parcelable a() {
        return null;
    }

    @Override
    public void a(Parcelable state, ClassLoader loader) {

    }
}
