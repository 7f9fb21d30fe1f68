/*
 * Screen that shows a pull-to-refresh list of themes. onCreate sets the layout, then initViews
 * finds the views, initData binds ThemeListAdapter to items and starts ThemeLoadTask with an empty
 * argument array, and initListeners attaches the click, long-click and refresh listeners, each
 * given this activity.
 */
package com.ixvitro.yldsports.Fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.ThemeListAdapter;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends BaseActivity {

    PullToRefreshListView listView;
    ThemeListAdapter adapter;
    List items;
    View emptyView;
    ViewGroup parentView;
    ThemeLoadTask loadTask;

    /**
     * Paging state that starts at position 0 with pages of 20 items; nothing in this class changes
     * it.
     */
    int offset = 0;
    int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_list_layout_activity);
        // The order matters: initData needs listView and parentView from initViews, and
        // initListeners needs listView.
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {

        listView = (PullToRefreshListView) findViewById(R.id.id_special_listview);
        emptyView = UiUtils.getNoDataView(getResources().getString(R.string.has_not_more_datas), ThemeActivity.this);
        parentView = (ViewGroup) findViewById(R.id.id_parent);
    }

    private void initData() {

        items = new ArrayList<>();
        adapter = new ThemeListAdapter(items, this);
        listView.setAdapter(adapter);
        loadTask = new ThemeLoadTask(this,
                "loading...",
                true,
                ThemeActivity.this,
                parentView,
                true);

        loadTask.execute(new String[0]);
    }

    private void initListeners() {

        listView.setOnItemClickListener(new ThemeItemClickListener(this));
        listView.setOnItemLongClickListener(new ThemeItemLongClickListener(this));
        listView.setOnRefreshListener(new ThemeRefreshListener(this));

    }
}
