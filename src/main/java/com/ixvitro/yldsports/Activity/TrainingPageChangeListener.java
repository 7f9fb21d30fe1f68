package com.ixvitro.yldsports.Activity;

import android.widget.LinearLayout;

class TrainingPageChangeListener
        implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final TrainingActivity activity;

    TrainingPageChangeListener(TrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int paramInt) {
    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, final int paramInt2) {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.activity.sliderLine.getLayoutParams();
        localLayoutParams.leftMargin = ((int) (this.activity.tabMargin + this.activity.tabWidth * paramInt1 + this.activity.tabWidth * paramFloat));
        this.activity.sliderLine.setLayoutParams(localLayoutParams);
    }

    @Override
    public void onPageSelected(final int i) {
        this.activity.currentTab = i;
        this.activity.selectTab(i);
    }
}
