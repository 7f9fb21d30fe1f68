package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.InsideViewPager;
import com.ixvitro.yldsports.toosl.PagerSlidingTabStrip;

import java.util.ArrayList;

class TabsHandler extends Handler {
    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 1003:
                this.activity.dm = this.activity.getResources().getDisplayMetrics();
                this.activity.tabStrip = ((PagerSlidingTabStrip) this.activity.findViewById(R.id.tabs));
                ArrayList localArrayList = new ArrayList();
                String str = this.activity.titleView.getText().toString().trim();

                if (str.equals(this.activity.context.getString(R.string.huodong))) {
                    localArrayList.add("活动介绍");
                    localArrayList.add("费用说明");
                } else if (str.equals(this.activity.context.getString(R.string.peixuen))) {
                    localArrayList.add("课程介绍");
                    localArrayList.add("费用说明");
                    localArrayList.add("教学地点");
                } else {
                    localArrayList.add("课程特色");
                    localArrayList.add("费用说明");
                    localArrayList.add("教学地点");
                }
                ProductPagerAdapter localProductPagerAdapter = new ProductPagerAdapter(this.activity, this.activity.getSupportFragmentManager(), localArrayList, this.activity.buildTabFragments());
                this.activity.contentPager = ((InsideViewPager) this.activity.findViewById(R.id.pager));
                this.activity.contentPager.setAdapter(localProductPagerAdapter);
                this.activity.contentPager.setOffscreenPageLimit(2);
                this.activity.tabStrip.setViewPager(this.activity.contentPager);
                this.activity.tabStrip.setOnPageChangeListener(new TabPageChangeListener(this));
                this.activity.clearPendingState();
                break;
            default:
                break;
        }
    }

    final ProductDetailsActivity activity;

    TabsHandler(ProductDetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
