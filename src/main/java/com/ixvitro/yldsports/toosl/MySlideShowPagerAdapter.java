package com.ixvitro.yldsports.toosl;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

class MySlideShowPagerAdapter extends android.support.v4.view.PagerAdapter {

	MySlideShowPagerAdapter(MySlideShowview slideShow){
		this.slideShow = slideShow;
	}
	
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) slideShow.pageViews.get(position));
		return slideShow.pageViews.get(position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public void startUpdate(View view) {
		
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) slideShow.pageViews.get(position));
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

	final MySlideShowview slideShow;
	
}
