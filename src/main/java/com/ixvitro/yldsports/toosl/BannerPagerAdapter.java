package com.ixvitro.yldsports.toosl;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

class BannerPagerAdapter extends android.support.v4.view.aj {

	BannerPagerAdapter(IntegralSiyslSlideShowview paramIntegralSiyslSlideShowview){
		this.slideShow = paramIntegralSiyslSlideShowview;
	}
	
	@Override
	public Parcelable a() {
		return null;
	}

	@Override
	public Object a(View paramView, int paramInt) {
		ImageView iv = slideShow.pageViews.get(paramInt);
		iv.setOnClickListener(new BannerClickListener(this));
		((ViewPager) paramView).addView(slideShow.pageViews.get(paramInt));
		return slideShow.pageViews.get(paramInt);
	}

	@Override
	public void a(Parcelable paramParcelable, ClassLoader paramClassLoader) {
		
	}

	@Override
	public void a(View paramView) {
		
	}

	@Override
	public void a(View paramView, int paramInt, Object paramObject) {
		((ViewPager) paramView).removeView(slideShow.pageViews.get(paramInt));
	}

	@Override
	public boolean a(View paramView, Object paramObject) {
		return (paramView == paramObject);
	}

	@Override
	public int b() {
		return slideShow.pageViews.size();
	}

	@Override
	public void b(View paramView) {
		
	}

	final IntegralSiyslSlideShowview slideShow;
	
}
