/*
 * Shows a paged, pull-to-refresh list of match news and opens a details screen for a tapped item.
 * Views and list are built once, on the first onCreateView, which also starts the first
 * NewsListTask. Later pages and refreshes come from MatchNewsRefreshListener, and both it and
 * NewsListTask read and write the paging fields and the list directly. A local language broadcast,
 * registered in onCreate and removed in onDestroy, makes MatchNewsLanguageReceiver redraw the
 * list.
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

import com.ixvitro.yldsports.Activity.MatchNewsDetailsActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.NewsListAdapter;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.bean.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class MatchNewsFragment extends Fragment implements
        AdapterView.OnItemClickListener {

    List newsList;
    PullToRefreshListView listView;
    NewsListAdapter adapter;
    NewsListTask loadTask;

    /**
     * startPosition is the offset of the next page sent to the server and pageSize its length;
     * pull-down resets them to 0 and 20, and pull-up advances the offset.
     */
    int startPosition = 0;
    int pageSize = 20;

    /**
     * The no-more-data view that NewsListTask attaches as a list header or footer when a page
     * comes back empty.
     */
    View emptyView;
    ViewGroup parentView;

    private View rootView;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver updateReceiver = new MatchNewsLanguageReceiver(
            this);

    private void initList() {
        newsList = new ArrayList();
        adapter = new NewsListAdapter(getActivity(), newsList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);

        // The first load shows the loading dialog and counts as a refresh, so its result replaces
        // the list.
        loadTask = new NewsListTask(this, "loading...", true, getActivity(),
                parentView, true);
        loadTask.execute(new String[]{""});
    }

    private void initViews(View view) {
        emptyView = UiUtils.getNoDataView(getResources().getString(R.string.has_not_more_datas), getActivity());

        listView = (PullToRefreshListView) view
                .findViewById(R.id.id_match_news_listview);
        parentView = (ViewGroup) view.findViewById(R.id.id_parent);
        listView.setOnRefreshListener(new MatchNewsRefreshListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(
                "update_ui_by_language");
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.registerReceiver(updateReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; on later calls it is first detached
        // from its old parent, because Android will not add a view that already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.match_news_layout, container,
                    false);
            initViews(rootView);
            initList();
        } else {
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
        localBroadcastManager.unregisterReceiver(updateReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The adapter position is one ahead of the newsList index, so position 1 opens the first
        // news item.
        NewsModel news = (NewsModel) newsList.get(position - 1);

        Intent i = new Intent(getActivity(), MatchNewsDetailsActivity.class);
        i.putExtra("MatchNewsModel", news);
        startActivity(i);
    }
}
