/*
 * Builds the product page's tabs when message 1003 arrives. It picks the tab titles from the page
 * title text and creates a ProductPagerAdapter with the activity's fragments. It then binds the
 * pager to the tab strip, sets a TabPageChangeListener and calls clearPendingState. Other message
 * codes are ignored. The handler was created with the no-argument Handler constructor, so it runs
 * on the Looper of the thread that built it.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.InsideViewPager;
import com.ixvitro.yldsports.toosl.PagerSlidingTabStrip;

import java.util.ArrayList;

class TabsHandler extends Handler {
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1003:
                // The display metrics and the tab strip are stored on the activity before the
                // adapter is built.
                this.activity.dm = this.activity.getResources().getDisplayMetrics();
                this.activity.tabStrip = ((PagerSlidingTabStrip) this.activity.findViewById(R.id.tabs));
                ArrayList titles = new ArrayList();
                String str = this.activity.titleView.getText().toString().trim();

                // The title text is compared with two string resources: the first gives two tabs,
                // the second three, and any other title a different set of three.
                if (str.equals(this.activity.context.getString(R.string.huodong))) {
                    titles.add("活动介绍");
                    titles.add("费用说明");
                } else if (str.equals(this.activity.context.getString(R.string.peixuen))) {
                    titles.add("课程介绍");
                    titles.add("费用说明");
                    titles.add("教学地点");
                } else {
                    titles.add("课程特色");
                    titles.add("费用说明");
                    titles.add("教学地点");
                }
                // The title list and the fragments from buildTabFragments go to the adapter
                // together.
                ProductPagerAdapter pagerAdapter = new ProductPagerAdapter(this.activity, this.activity.getSupportFragmentManager(), titles, this.activity.buildTabFragments());
                this.activity.contentPager = ((InsideViewPager) this.activity.findViewById(R.id.pager));
                this.activity.contentPager.setAdapter(pagerAdapter);
                // Keeping two offscreen pages means that, with three tabs, every page stays alive
                // once it has been created.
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
