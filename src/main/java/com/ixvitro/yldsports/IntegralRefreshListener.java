/*
 * Pull-to-refresh callbacks for the IntegralActivity grid. Each callback starts a new
 * ProductListTask: pulling down replaces the list, and pulling up appends to it.
 */
package com.ixvitro.yldsports;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

/**
 * 下拉刷新上拉加载监听器
 */
class IntegralRefreshListener implements OnRefreshListener2 {
    final IntegralActivity activity;
    IntegralRefreshListener(IntegralActivity productActivity) {
        this.activity = productActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 刷新
        int startFrom = 0;
        // With replace=true, ProductListTask reads the second parameter as count and the third as
        // type. A grid of 20 items requests startposition=0, count=20, type=5.
        String lastPos = String.valueOf(activity.gridView.getAdapter().getCount());
        // A fresh task is created for each pull because an AsyncTask instance can run only once.
        ProductListTask productListTask = new ProductListTask(activity, activity.context, true, false, false);
        productListTask.execute(new String[] {startFrom + "", lastPos, 5 + ""});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // 追加
        String lastPos = String.valueOf(activity.gridView.getAdapter().getCount());
        ProductListTask productListTask = new ProductListTask(activity, activity.context, false, false, true);
        productListTask.execute(new String[] {lastPos, 5 + ""});
    }
}
