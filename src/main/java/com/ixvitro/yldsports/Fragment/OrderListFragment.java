/*
 * Shows a paged, pull-to-refresh list of the user's orders of one type, with a tap to open details
 * and a long press to delete. The user id is read in onCreate, before the view is built.
 * onCreateView then inflates the layout fresh each time, wires the list and its listeners, and
 * starts the first OrderListTask from the fragment arguments. Pull gestures and the order-update
 * broadcast start further tasks against the same shared fields, and onDestroy unregisters the
 * receiver and cancels the last task started.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.OrderAdapter;
import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends Fragment implements
		OnRefreshListener2 {
	private View rootView;
	boolean showDialog;

	List orderList;
	OrderAdapter orderAdapter;
	PullToRefreshListView listView;
	OrderListTask loadTask;

	/**
	 * Offset and length of the next page; pull-down resets the offset to 0 and pull-up moves it on
	 * by pageSize, for example 0 to 20.
	 */
	int startPosition = 0;
	int pageSize = 20;
	String orderType;
	public View emptyView;

	LocalBroadcastManager localBroadcastManager;

	private BroadcastReceiver updateReceiver = new OrderListUpdateReceiver(this);

	String userId;

	ViewGroup parentView;

	private void initViews() {
		emptyView = UiUtils.getNoDataView(getResources().getString(R.string.has_not_more_datas), getActivity());
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_list);
		parentView = (ViewGroup) rootView.findViewById(R.id.id_parent);

		orderList = new ArrayList();
		orderAdapter = new OrderAdapter(getActivity(), orderList);

		listView.setAdapter(orderAdapter);
		orderAdapter.notifyDataSetChanged();

		bindListeners();
	}

	private void loadOrders() {
		// getArguments() must be set before the view is created; ORDER_TYPE falls back to "2" when
		// it is absent.
		showDialog = getArguments().getBoolean("DIALOG_SHOW");
		orderType = getArguments().getString("ORDER_TYPE", "2");
		loadTask = new OrderListTask(this, "loading", showDialog,
				getActivity(), parentView);
		loadTask.execute(new String[] { userId, orderType });
	}

	private void bindListeners() {
		listView.setOnItemClickListener(new OrderItemClickListener(this));
		listView.setOnRefreshListener(this);
		listView.setOnItemLongClickListener(new OrderItemLongClickListener(this));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull-down restarts from offset 0; pull-up below first advances the offset by one page.
		startPosition = 0;
		loadTask = new OrderListTask(this, "loading", false, getActivity(),
				parentView, true);
		loadTask.execute(new String[] { userId, orderType });
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		startPosition += pageSize;
		loadTask = new OrderListTask(this, "loading", false, getActivity(),
				parentView, false);
		loadTask.execute(new String[] { userId, orderType });
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter filter = new IntentFilter(
				"com.ixvitro.yldsports.Fragment.update_receiver");
		localBroadcastManager.registerReceiver(updateReceiver, filter);
		// userId is read here so that it is already set when onCreateView starts the first load.
		userId = new UserPrefs(getActivity()).getUid();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.all_message_notice_layout,
				container, false);
		initViews();
		loadOrders();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		localBroadcastManager.unregisterReceiver(updateReceiver);
		// Only the most recently started task is cancelled, and then the reference is cleared.
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}

}
