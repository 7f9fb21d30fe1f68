package com.ixvitro.yldsports.toosl;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

class BannerPagerAdapter extends android.support.v4.view.PagerAdapter {

	BannerPagerAdapter(IntegralSiyslSlideShowview paramIntegralSiyslSlideShowview){
		this.slideShow = paramIntegralSiyslSlideShowview;
	}
	
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public Object instantiateItem(View paramView, int paramInt) {
		ImageView iv = slideShow.pageViews.get(paramInt);
		iv.setOnClickListener(new BannerClickListener(this));
		((ViewPager) paramView).addView(slideShow.pageViews.get(paramInt));
		return slideShow.pageViews.get(paramInt);
	}

	@Override
	public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader) {
		
	}

	@Override
	public void startUpdate(View paramView) {
		
	}

	@Override
	public void destroyItem(View paramView, int paramInt, Object paramObject) {
		((ViewPager) paramView).removeView(slideShow.pageViews.get(paramInt));
	}

	@Override
	public boolean isViewFromObject(View paramView, Object paramObject) {
		return (paramView == paramObject);
	}

	@Override
	public int getCount() {
		return slideShow.pageViews.size();
	}

	@Override
	public void finishUpdate(View paramView) {
		
	}

	final IntegralSiyslSlideShowview slideShow;
	
}
