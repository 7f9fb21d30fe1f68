/*
 * Shows a paged pull-to-refresh list of subjects (ThemeBean). On the first onCreateView it
 * inflates the layout, creates themes and an adapter over it, starts the first SpecialLoadTask and
 * attaches the click, long-click and refresh listeners. Later calls reuse the cached rootView. The
 * paging fields are package-private so SpecialRefreshListener can move them and SpecialLoadTask
 * can read them.
 */
package com.ixvitro.yldsports.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.ThemeListAdapter;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialListFragment extends Fragment {


	private View rootView;
	PullToRefreshListView listView;
	/**
	 * Shared with the adapter; the load task clears and fills this same instance instead of
	 * assigning a new list.
	 */
	List themes;
	ThemeListAdapter adapter;
	SpecialLoadTask loader;
	/**
	 * No-more-data marker; SpecialLoadTask adds it as a header or footer.
	 */
	View footerView;
	ViewGroup parentGroup;
	int startPosition = 0;
	/**
	 * Sent as count, and added to startPosition on each pull-up: 0, 20, 40.
	 */
	int pageSize = 20;

	/**
	 * Must run before initData, which uses listView and parentGroup.
	 */
	private void initViews() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.id_special_listview);
		footerView = UiUtils.getNoDataView(getResources().getString(R.string.has_not_more_datas), getActivity());
		parentGroup = (ViewGroup) rootView.findViewById(R.id.id_parent);
	}

	private void initData() {
		themes = new ArrayList();

		adapter = new ThemeListAdapter(themes, getActivity());
		listView.setAdapter(adapter);

		loader = new SpecialLoadTask(this, "loading...", true, getActivity(), parentGroup,true);
		// The request takes no params. isRefresh is true, so the first page replaces the empty
		// list.
		loader.execute(new String[0]);

	}

	private void bindListeners() {
		listView.setOnItemClickListener(new SpecialItemClickListener(this));

		listView.setOnItemLongClickListener(new SpecialItemLongClickListener(this));

		listView.setOnRefreshListener(new SpecialRefreshListener(this));
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is kept across view recreation, so the list and its loaded data
		// survive.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.special_list_layout, container, false);

			initViews();
			initData();
            bindListeners();
		} else {

			// A view can have only one parent, so the cached view is detached from its old
			// container before it is returned.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}
}
