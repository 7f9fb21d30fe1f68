/*
 * Shows a pull-to-refresh list of activities filtered by the application's current selection, and
 * reloads it on local broadcasts. onCreate registers UpdateReceiver for the update action and the
 * language action, and onDestroy unregisters it. onCreateView inflates the layout, wires the list
 * and its pull listener, starts the first request and attaches a MatchDetailAdapter. The
 * activities list and the two filter strings are fields that the handler, the pull listener and
 * the receiver in this package read or change directly.
 */
package com.ixvitro.yldsports.Fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.MatchDetailAdapter;
import com.ixvitro.yldsports.library.LoadingLayout;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.ProgressWheel;

import java.util.ArrayList;
import java.util.Set;

public class ActivityListFragment extends Fragment {
    MatchDetailAdapter adapter;
    /**
     * The adapter is built on this same list object, and ActivityListHandler fills it in place
     * with clear and addAll, so it must be changed in place rather than reassigned.
     */
    ArrayList activities;
    String defaultUrl;
    Context context;
    PullToRefreshListView refreshList;
    ListView listView;
    RelativeLayout loadingLayout;
    ProgressWheel loadingWheel;
    private View rootView;
    LinearLayout leftSortLayout;
    LinearLayout rightSortLayout;
    private TextView sequenceLabel;
    /**
     * Comma-joined filter strings built by loadActivityList; ActivityListPullListener reuses them,
     * so pulls keep the current filter, and they are empty when nothing is selected.
     */
    String categoryIds = "";
    String locationIds = "";

    private LocalBroadcastManager localBroadcastManager;
    /**
     * UpdateReceiver compares incoming actions against this field, and onCreate registers the same
     * literal value.
     */
    public static String updateAction = "com.ixvitro.yldsports.Fragment.update_receiver";
    private BroadcastReceiver updateReceiver = new UpdateReceiver(this);

    @SuppressLint("HandlerLeak")
    Handler handler = new ActivityListHandler(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver lives from onCreate to onDestroy, so it stays registered while the view is
        // torn down and rebuilt.
        this.localBroadcastManager = LocalBroadcastManager.getInstance(this.getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixvitro.yldsports.Fragment.update_receiver");
        filter.addAction("update_ui_by_language");
        this.localBroadcastManager.registerReceiver(this.updateReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.eventdata_list, container, false);
        // initViews must run before loadActivityList because it creates activities and sets the
        // context and defaultUrl that the request reads.
        this.initViews();
        this.refreshList = (PullToRefreshListView) this.rootView.findViewById(R.id.pull_refresh_list);
        this.initRefreshLabels();
        this.listView = (ListView) this.refreshList.getRefreshableView();
        this.refreshList.setMode(Mode.PULL_FROM_START);
        this.refreshList.setOnRefreshListener(new ActivityListPullListener(this));
        // The request is started before the adapter exists; the adapter is then built on the same
        // activities list object.
        this.loadActivityList();
        this.adapter = new MatchDetailAdapter(this.getActivity(), this.activities);
        this.listView.setAdapter(this.adapter);

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.localBroadcastManager.unregisterReceiver(this.updateReceiver);
    }

    /**
     * Builds two parallel comma lists from the application's selection, one key entry per value,
     * then starts the list request at position "0". Example: the selections {3: {7, 9}, 5: {2}}
     * give categoryIds "3,3,5" and locationIds "7,9,2", with 7 and 9 in the Set's iteration order.
     * Null or empty sets are skipped, and with nothing selected both strings become "".
     */
    final void loadActivityList() {
        SparseArray selected = IncoolApplication.getSelectedSparseArray();
        StringBuffer keyBuffer = new StringBuffer();
        StringBuffer valueBuffer = new StringBuffer();

        // one key/value pair per selected entry, both joined with commas
        for (int i = 0; i < selected.size(); ++i) {
            int key = selected.keyAt(i);
            Set values = (Set) selected.get(key);
            if (values != null && !values.isEmpty()) {
                for (Integer value : (Set<Integer>) values) {
                    int intValue = value;
                    keyBuffer.append(key).append(",");
                    valueBuffer.append(intValue).append(",");
                }
            }
        }

        // Drops the trailing comma; an empty buffer is left as it is.
        if (keyBuffer.length() > 0) {
            keyBuffer.deleteCharAt(keyBuffer.length() - 1);
        }

        this.categoryIds = keyBuffer.toString();
        // Each value appends one entry to both buffers together, so the key buffer's length also
        // tells whether the value buffer ends in a comma.
        if (keyBuffer.length() > 0) {
            valueBuffer.deleteCharAt(valueBuffer.length() - 1);
        }

        this.locationIds = valueBuffer.toString();
        (new IntegrationListTask(this, this.context, true, true, false)).execute(new String[]{this.defaultUrl, this.categoryIds, this.locationIds, "0", "0"});
    }

    /**
     * 0 selects the _en text and 1 the _cn text; any other value leaves the label unchanged.
     */
    final void updateSequenceLabel(int language) {
        switch (language) {
            case 0:
                this.sequenceLabel.setText(this.context.getString(R.string.qiudueii_en));
                break;
            case 1:
                this.sequenceLabel.setText(this.context.getString(R.string.qiudueii_cn));
        }

    }

    /**
     * Sets labels for the start (header) and end (footer) loading layouts separately; the two
     * differ only in their pull label.
     */
    private void initRefreshLabels() {
        LoadingLayout headerLayout = this.refreshList.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel(this.getActivity().getString(R.string.pull_to_refresh_refreshing_label));
        headerLayout.setRefreshingLabel(this.getActivity().getString(R.string.pull_to_refresh_pull_label));
        headerLayout.setReleaseLabel(this.getActivity().getString(R.string.pull_to_refresh_release_label));
        LoadingLayout footerLayout = this.refreshList.getLoadingLayoutProxy(false, true);
        footerLayout.setPullLabel(this.getActivity().getString(R.string.pull_to_refresh_refreshing_label2));
        footerLayout.setRefreshingLabel(this.getActivity().getString(R.string.pull_to_refresh_pull_label));
        footerLayout.setReleaseLabel(this.getActivity().getString(R.string.pull_to_refresh_release_label));
    }

    /**
     * Also applies the current language to the sequence label, shows the left sort bar and hides
     * the right one.
     */
    private void initViews() {
        this.activities = new ArrayList();
        this.context = this.getActivity();
        this.defaultUrl = this.context.getString(R.string.siyslchina_default_url);
        this.loadingLayout = (RelativeLayout) this.rootView.findViewById(R.id.loadingProgress);
        this.loadingWheel = (ProgressWheel) this.rootView.findViewById(R.id.loadingSpinner);
        this.sequenceLabel = (TextView) this.rootView.findViewById(R.id.Sequence);
        this.updateSequenceLabel(IncoolApplication.getLanguage());
        this.leftSortLayout = (LinearLayout) this.rootView.findViewById(R.id.Sortingl1);
        this.rightSortLayout = (LinearLayout) this.rootView.findViewById(R.id.Sortingl3);
        this.leftSortLayout.setVisibility(View.VISIBLE);
        this.rightSortLayout.setVisibility(View.GONE);
    }
}
