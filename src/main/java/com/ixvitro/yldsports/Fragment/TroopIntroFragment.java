/*
 * Shows all clubs in a pull-to-refresh list and opens TeamDetailsActivity for a tapped row. The
 * fragment is its own item-click and refresh listener. Both the first onCreateView and each pull
 * start a ClubListTask with two null filters, and that task replaces troops. LanguageReceiver is
 * registered with LocalBroadcastManager in onCreate and unregistered in onDestroy, so it lives as
 * long as the fragment, not its view. rootView is cached across view recreation.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixvitro.yldsports.Activity.TeamDetailsActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.TroopListAdapter;
import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.OnRefreshListener;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.bean.Troop;

import java.util.ArrayList;
import java.util.List;

public class TroopIntroFragment extends Fragment implements AdapterView.OnItemClickListener, OnRefreshListener{


	private View rootView;

	private ViewGroup parentGroup;

	/**
	 * listView, adapter, troops and footerView are package-private because ClubListTask and
	 * LanguageReceiver use them directly.
	 */
	PullToRefreshListView listView;
	TroopListAdapter adapter;
	/** 集合 */
	List troops;
	private ClubListTask loader;
	private LocalBroadcastManager broadcastManager;
	/**
	 * Created at field initialisation, so it already exists when onCreate registers it.
	 */
	private BroadcastReceiver languageReceiver = new LanguageReceiver(this);
	/**
	 * No-data view; ClubListTask adds it as a header when the result list is empty.
	 */
	View footerView;

	private void loadClubs() {
		// show is true for this first load, while onRefresh passes false.
		loader = new ClubListTask(this, "加载中...", true, getActivity(), parentGroup);
		// Two null filters mean no category params are sent, so the whole club list is requested.
		loader.execute(new String[] { null, null });
	}

	private void initViews(View view) {
        footerView = UiUtils.getNoDataView(getResources().getString(R.string.has_not_more_datas), getActivity());

		listView = (PullToRefreshListView) view.findViewById(R.id.id_troops_intro_listview);
		parentGroup = (ViewGroup) view.findViewById(R.id.id_parent);
		// REFRESH THE LISTVIEW FROM START
		listView.setMode(Mode.PULL_FROM_START);
		// The same list instance is given to the adapter; ClubListTask clears and fills it in
		// place.
		troops = new ArrayList();
		adapter = new TroopListAdapter(troops, getActivity());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);

		listView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// position runs one ahead of the troops index, so position 1 maps to troops.get(0).
		Troop troop = (Troop) troops.get(position - 1);
		Intent intent = new Intent(getActivity(), TeamDetailsActivity.class);
		intent.putExtra("TroopDetail", troop);
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// Every pull reloads the full list; there is no paging, because ClubListTask always
		// replaces troops.
		loader = new ClubListTask(this, "加载中...", false, getActivity(), parentGroup);
		loader.execute(new String[] { null, null });
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 语言切换
		IntentFilter intent = new IntentFilter("update_ui_by_language");
		// Registered in onCreate rather than onCreateView, so it happens once per fragment
		// instance even when the view is recreated.
		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		broadcastManager.registerReceiver(languageReceiver, intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Views, the adapter and the first load are created only once; later calls reuse them.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.match_troops_intro_layout, container, false);

			initViews(rootView);

			loadClubs();
		} else {
			//缓存的rootView需要判断是否已经被加过parent，
			//如果有parent需要从parent删除，要不会发生这个rootview已经有parent的错误
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate, so the receiver does not outlive the fragment.
		broadcastManager.unregisterReceiver(languageReceiver);
	}


}
