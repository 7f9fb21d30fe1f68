package com.ixvitro.yldsports.library;

import android.view.View;

/**
 * 刷新回调(上下拉都回调 onRefresh)
 */
public interface OnRefreshListener<V extends View> {

	void onRefresh(PullToRefreshBase<V> refreshView);
}
