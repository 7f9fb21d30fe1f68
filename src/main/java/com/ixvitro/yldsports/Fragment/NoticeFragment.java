/*
 * Shows a pull-to-refresh list loaded page by page through RaiseListTask, using the UID and
 * RAISE_TYPE arguments. onCreate registers a local receiver for the raise update action.
 * onCreateView reuses one cached root view, rebuilds the list state, starts the first load and
 * attaches the listeners. Pulling down resets the page start to 0, and pulling up advances it by
 * one page before starting a new task. onDestroy unregisters the receiver and cancels the most
 * recent pull task.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.RaiseListAdapter;
import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends Fragment implements OnRefreshListener2 {
	PullToRefreshListView listView;
	String uid;
	String raiseType;
	List items;
	RaiseListAdapter adapter;
	ViewGroup parentLayout;
	/**
	 * Paging window shared with RaiseListTask through this fragment. Each pull-up moves
	 * startPosition by pageSize, so it goes 0, 20, 40.
	 */
	int startPosition = 0, pageSize = 20;
	RaiseListTask loadTask;
	View emptyView;
	String filter;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it receives broadcasts for the
	 * fragment's whole lifetime, not only while the view exists.
	 */
	private BroadcastReceiver updateReceiver = new RaiseReceiver(this);
	private LocalBroadcastManager broadcastManager;
	private View rootView;
	
	private void loadArguments(){
		// RAISE_TYPE falls back to "0" when the argument is absent. getArguments() must be
		// non-null here.
		raiseType = getArguments().getString("RAISE_TYPE", "0");
		uid = getArguments().getString("UID");
		// With no UID, no initial load starts. The list stays empty until a pull triggers a task,
		// which is then sent a null uid.
		if (!TextUtils.isEmpty(uid)) {
			// This initial task is not stored in loadTask, so onDestroy does not cancel it.
			new RaiseListTask(this,
					"loading...",
					true, getActivity(), true, parentLayout).execute(new String[]{uid, this.raiseType});
		}
	}
	
	private void initViews(View view){
		emptyView = UiUtils.getNoDataView(getResources().getString(R.string.has_not_more_datas), getActivity());
		listView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
		items = new ArrayList();
		parentLayout = (ViewGroup)view.findViewById(R.id.id_parent);
		adapter = new RaiseListAdapter(getActivity(), items);
		listView.setAdapter(adapter);
	}
	
	private void setupListeners(){
		listView.setOnItemClickListener(new RaiseItemClickListener(this));
		listView.setOnRefreshListener(this);
		listView.setOnItemLongClickListener(new RaiseItemLongClickListener(this));
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// A pull-down restarts from the first page. It differs from a pull-up task only in the
		// fifth constructor flag.
		startPosition = 0;
		loadTask = new RaiseListTask(this, "loading",
				false, getActivity(), true, parentLayout);
		loadTask.execute(new String[] {uid, raiseType});
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The position moves forward before the request. For example, after one pull-up from 0 it
		// becomes 20.
		startPosition += pageSize;
		this.loadTask = new RaiseListTask(this, "loading",
				false, getActivity(), false, parentLayout);
		loadTask.execute(new String[]{uid, raiseType});
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter("com.ixvitro.yldsports.Fragment.update_raise_receiver_action");
        broadcastManager.registerReceiver(updateReceiver, filter);
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated root view is cached across view recreations. If the cached view still has a
		// parent, it is detached first, because a view with a parent cannot be returned again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.all_message_notice_layout, container, false);
		} else {
			// 缓存的rootView需要判断是否已经被加过parent，若被加过，需要从parent中移除
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		// Runs on every onCreateView, even with a cached root. Each run makes a new items list and
		// adapter and starts a new load.
		initViews(rootView);
		loadArguments();
		setupListeners();
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
        broadcastManager.unregisterReceiver(updateReceiver);
		// Only the last pull task is cancelled. Cancelling with true allows the running background
		// work to be interrupted.
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}

}
