package com.ixvitro.yldsports;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout.LayoutParams;

import com.ixvitro.yldsports.adapter.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FirstInstallActivity extends Activity implements ViewPager.OnPageChangeListener, OnClickListener {
    private int[] guideImages = {R.drawable.app_start01, R.drawable.app_start02, R.drawable.app_start03, R.drawable.app_start04};
    private ViewPager viewPager;
    private BannerPagerAdapter pagerAdapter;
    private List pageViews;
    private Button startButton;

    private void setCurrentPage(int currentItem) {
        if (currentItem < 0 || currentItem >= guideImages.length) {
            return;
        }
        viewPager.setCurrentItem(currentItem);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int currentPage) {
        if (currentPage == pageViews.size() - 1) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onClick(View v) {
        setCurrentPage((Integer) v.getTag());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_welcome_first);
        startButton = (Button)findViewById(R.id.startBtn);
        pageViews = new ArrayList();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < guideImages.length; i++) {
            ImageView guideImage = new ImageView(this);
            guideImage.setLayoutParams(lp);
            guideImage.setScaleType(ScaleType.FIT_XY);
            guideImage.setImageResource(guideImages[i]);
            pageViews.add(guideImage);
            
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new BannerPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        startButton.setOnClickListener( new StartMainClickListener(this));
    }
}
