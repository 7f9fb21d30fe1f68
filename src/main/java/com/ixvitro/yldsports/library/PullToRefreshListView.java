package com.ixvitro.yldsports.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * 可下拉刷新的 ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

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

	@Override
	protected boolean isReadyForPullStart() {
		return isListAtStart(getRefreshableView());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		return isListAtEnd(getRefreshableView());
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		getRefreshableView().setOnItemLongClickListener(listener);
	}

	public void setEmptyView(View emptyView) {
		if (emptyView != null) {
			addEmptyView(emptyView);
		}
		getRefreshableView().setEmptyView(emptyView);
	}
}
