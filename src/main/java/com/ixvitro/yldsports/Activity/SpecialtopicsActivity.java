/*
 * Lists special topics in a pull-to-refresh list, with a centred "no data" text as its empty view.
 * onCreate initialises the shared ImageLoader with its default configuration and stores the screen
 * width in a static field. It reads the server address from shared preferences, then starts a
 * TopicListTask for the first page (from 0, count 5). Rows respond to clicks and the list is
 * registered for a context menu. Leaving by the back key clears the image loader's memory cache.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.SpecialTopicsAdapter;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialtopicsActivity extends BaseActivity {
	private Button backButton;
	Context context;
	ListView listView;
	List dataList;
	SpecialTopicsAdapter adapter;
	PullToRefreshListView refreshListView;
	RelativeLayout loadingProgress;
	ProgressWheel loadingSpinner;
	private String serverAddress;
	/**
	 * This is static and only valid after onCreate has run once; any later instance overwrites it.
	 */
	public static int screenWidth;
	/**
	 * ImageLoader.getInstance returns a process-wide singleton, so the cache and configuration
	 * here are shared with other screens that use it.
	 */
	public ImageLoader imageLoader = ImageLoader.getInstance(); 
	
	@SuppressLint("HandlerLeak") Handler handler = new TopicsHandler(SpecialtopicsActivity.this);
	private void initViews() {
		backButton = (Button) findViewById(R.id.backBtn);
		// This view is built in code and shown by the refresh list when the adapter has no rows.
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setText("暂无数据");
		
		loadingProgress = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshListView.setOnRefreshListener(new TopicsRefreshListener(this));
		listView = refreshListView.getRefreshableView();
		refreshListView.setEmptyView(tv);
		// The adapter wraps the `dataList` created in onCreate just before initViews is called.
		adapter = new SpecialTopicsAdapter(this, dataList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TopicItemClickListener(this));
		registerForContextMenu(listView);
		backButton.setOnClickListener(new SpecialtopicsFinishListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_topics);
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
		context = this;
		screenWidth = UiUtils.getScreenWidth(this);
		// The "ServerAddress" preference is used, falling back to the defaultServerAddress string
		// resource when it is not set.
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));

		dataList = new ArrayList();
		initViews();
		TopicListTask topicListTask = new TopicListTask(SpecialtopicsActivity.this, context,false,true,false);

		// The first page is requested as strings: "0" is the start offset and "5" is the count,
		// passed to the task as its two arguments.
		String from = 0 + "";
		String count = 5 + "";

		topicListTask.execute(new String[]{from, count});
	}
	
	@Override
	protected void onDestroy(){
		// System.gc is only a request to the VM and does not guarantee a collection.
		System.gc();
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the back key path clears the memory cache; the back button listener and other
			// exits do not.
			imageLoader.clearMemoryCache();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
