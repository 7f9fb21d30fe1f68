package com.ixvitro.yldsports.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.GridView;

/**
 * 可下拉刷新的 GridView
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		GridView gridView = new GridView(context, attrs);
		gridView.setId(View.NO_ID);
		return gridView;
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
