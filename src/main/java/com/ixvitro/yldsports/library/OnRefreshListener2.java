package com.ixvitro.yldsports.library;

import android.view.View;

/**
 * 刷新回调: 下拉刷新与上拉加载分开回调
 */
public interface OnRefreshListener2<V extends View> {

	void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

	void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
