/*
 * Pager adapter that serves a fixed list of fragments, one per title, in list order. The page
 * count comes from titles, so fragments needs at least as many entries or getItem throws
 * IndexOutOfBoundsException; each title must be a CharSequence.
 */
package com.ixvitro.yldsports.Activity;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class ProductPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{

    public ProductPagerAdapter(ProductDetailsActivity activity, android.support.v4.app.FragmentManager fragmentManager, ArrayList titles, ArrayList fragments)
    {
        super(fragmentManager);
        this.activity = activity;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i)
    {
        return (Fragment)fragments.get(i);
    }

    @Override
    public int getCount()
    {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return (CharSequence)titles.get(position);
    }

    private ArrayList titles;
    private ArrayList fragments;
    final ProductDetailsActivity activity;
}
