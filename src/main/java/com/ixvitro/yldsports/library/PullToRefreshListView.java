package com.ixvitro.yldsports.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * 可下拉刷新的 ListView
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context, attrs);
		listView.setId(android.R.id.list);
		// 与原库一样，列表的头部和尾部各有一行提示，条目位置从 1 开始
		listView.addHeaderView(new FrameLayout(context), null, false);
		listView.addFooterView(new FrameLayout(context), null, false);
		return listView;
	}
}
