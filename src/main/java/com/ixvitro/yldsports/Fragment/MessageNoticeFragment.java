/*
 * Lists messages of one type for the current user in a pull-to-refresh list, loaded page by page
 * by LoadMessageListTask. onCreate reads the user id and registers ReloadReceiver for the update
 * action. onCreateView inflates the layout once, and initList reads the MESSAGE_TYPE argument,
 * binds the adapter to items and starts the first load. Pulling down resets offset to 0, pulling
 * up advances it by pageSize, and each pull starts a new task with the user id and the message
 * type.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.MessageAdapter;
import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.util.OrderInfo2;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeFragment extends Fragment implements OnRefreshListener2 {

    PullToRefreshListView listView;
    MessageAdapter adapter;
    LoadMessageListTask loadTask;
    LocalBroadcastManager broadcastManager;

    View emptyView;
    ViewGroup parentView;

    String messageType;
    /**
     * Backing list shared with the adapter.
     */
    List<OrderInfo2> items;

    private View rootView;
    String userId;
    String requestTag;

    String refreshFlag = "false";
    /**
     * Start position of the next page. It moves in steps of pageSize, so successive pull-ups give
     * 20, 40, 60.
     */
    int offset = 0;
    int pageSize = 20;


    private BroadcastReceiver updateReceiver = new ReloadReceiver(this);

    private DisplayImageOptions displayOptions;


    /**
     * Needs fragment arguments that hold MESSAGE_TYPE; without arguments, getArguments() returns
     * null and this line throws. It runs only on the first onCreateView, after onCreate has set
     * userId.
     */
    private void initList() {
        messageType = getArguments().getString("MESSAGE_TYPE");
        emptyView = UiUtils.getNoDataView(getResources().getString(R.string.has_not_more_datas), getActivity());

        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        parentView = (ViewGroup) rootView.findViewById(R.id.id_parent);
        items = new ArrayList<>();
        adapter = new MessageAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        // The last constructor argument is true for the first load and for pull-down, and false
        // for pull-up, matching whether offset was reset.
        loadTask = new LoadMessageListTask(
                MessageNoticeFragment.this,
                "loading...",
                true,
                getActivity(),
                parentView,
                true
        );

        loadTask.execute(new String[]{userId, messageType});
        initListeners();
    }

    private void initListeners() {

        listView.setOnItemClickListener(new MessageItemClickListener(this));
        listView.setOnRefreshListener(this);
        listView.setOnItemLongClickListener(new MessageLongClickListener(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reset before the task is built so the reload starts from the first page.
        offset = 0;
        loadTask = new LoadMessageListTask(
                MessageNoticeFragment.this,
                "loading",
                false,
                getActivity(),
                parentView,
                true
        );

        loadTask.execute(new String[]{userId, messageType});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advanced before loading, for example from 0 to 20, so the new task asks for the next
        // page.
        offset += pageSize;
        loadTask = new LoadMessageListTask(
                MessageNoticeFragment.this,
                "loading",
                false,
                getActivity(),
                parentView,
                false
        );

        loadTask.execute(new String[]{userId, messageType});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
                .showImageOnFail(R.drawable.plugin_camera_no_pictures)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .cacheInMemory(false)
                .resetViewBeforeLoading(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // userId is read once here; later loads keep using this value.
        UserPrefs userPrefs = new UserPrefs(getActivity());
        userId = userPrefs.getUid();
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter("com.ixvitro.yldsports.Fragment.update_receiver");
        broadcastManager.registerReceiver(updateReceiver, intentFilter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and loads only once. On later calls the kept view is detached from its previous
        // parent before being returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_message_notice_layout, container, false);
            initList();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(updateReceiver);

        // A task still running is cancelled with interruption allowed, so its onPostExecute is not
        // delivered after the fragment is destroyed.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }
}
