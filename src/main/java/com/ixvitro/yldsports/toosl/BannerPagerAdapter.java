/*
 * Serves the slideshow's pageViews list to a ViewPager. The ImageView at each index is added to
 * the pager on instantiate and removed on destroy, and getCount follows the list's size. Because
 * instantiateItem returns the view itself, isViewFromObject matches by identity. Saving and
 * restoring state does nothing.
 */
package com.ixvitro.yldsports.toosl;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

class BannerPagerAdapter extends android.support.v4.view.PagerAdapter {

	BannerPagerAdapter(IntegralSiyslSlideShowview slideShow){
		this.slideShow = slideShow;
	}
	
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ImageView iv = slideShow.pageViews.get(position);
		// Each instantiation attaches a new listener.
		iv.setOnClickListener(new BannerClickListener(this));
		((ViewPager) container).addView(slideShow.pageViews.get(position));
		return slideShow.pageViews.get(position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public void startUpdate(View view) {
		
	}

	/**
	 * Looks the view up by position in the current list, so that list should not be reordered
	 * while its pages are shown.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(slideShow.pageViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	@Override
	public int getCount() {
		return slideShow.pageViews.size();
	}

	@Override
	public void finishUpdate(View view) {
		
	}

	final IntegralSiyslSlideShowview slideShow;
	
}
