/*
 * Serves the SlideShowView's prebuilt pageViews to a ViewPager. Instantiating index i adds that
 * view with a BannerClickListener bound to i, destroying it removes the same view, and the count
 * follows pageViews.size(). No state is saved or restored, so the pages come only from that list.
 */
package com.ixvitro.yldsports;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

class BannerPagerAdapter extends PagerAdapter {

	final SlideShowView view;
	BannerPagerAdapter(SlideShowView slideShowView) {
		super();
		view = slideShowView;
	}

	@Override
	public void startUpdate(View view1) {

	}

	@Override
	public void destroyItem(View view1, int i, Object obj) {
		((ViewPager) view1).removeView((View) view.pageViews.get(i));
	}

	@Override
	public Object instantiateItem(View view1, int i) {
		((ImageView) view.pageViews.get(i))
				.setOnClickListener(new BannerClickListener(this, i));
		((ViewPager) view1).addView((View) view.pageViews.get(i));
		return view.pageViews.get(i);
	}

	@Override
	public void finishUpdate(View view1) {
	}

	@Override
	public int getCount() {
		return view.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view1, Object obj) {
		// Each page is its own key, so an identity comparison is enough.
		return view1 == obj;
	}

	@Override
	public android.os.Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(android.os.Parcelable parcelable,
			ClassLoader classLoader) {
	}
}
