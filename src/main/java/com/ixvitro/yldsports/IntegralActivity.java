/*
 * Shows products in a pull-to-refresh grid and handles the back key with a double-press exit.
 * onCreate reads the server address, binds the views and starts ProductListTask with "0" and "5".
 * It then attaches TabulationAdapter to the same items list the activity holds. Refresh, item
 * clicks and the UI handler are delegated to IntegralRefreshListener, ProductClickListener and
 * IntegralHandler, each of which receives this activity.
 */
package com.ixvitro.yldsports;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.adapter.TabulationAdapter;
import com.ixvitro.yldsports.library.PullToRefreshGridView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.toosl.SysApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城积分页面
 */

public class IntegralActivity extends BaseActivity {
	Context context;
	PullToRefreshGridView refreshGrid;
	GridView gridView;
	List items;
	TabulationAdapter adapter;
	ProgressWheel loadingSpinner;
	TextView courseText;
	TextView giftText;
	RelativeLayout loadingLayout;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	int pageSize = 6;

	@SuppressLint("HandlerLeak")
	Handler handler = new IntegralHandler(this);
	private String serverAddress;
	boolean exitPending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shangcheng);

		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));

		this.context = this;
		// Falls back to the defaultServerAddress string resource when no ServerAddress preference
		// has been saved.
		this.serverAddress = MainActivity.getSharedPref(this.context,
				"ServerAddress", this.getString(R.string.defaultServerAddress));

		this.items = new ArrayList();
		this.courseText = ((TextView) findViewById(R.id.kecheng));
		this.loadingLayout = ((RelativeLayout) findViewById(R.id.loadingProgress));
		this.loadingSpinner = ((ProgressWheel) findViewById(R.id.loadingSpinner));
		this.refreshGrid = ((PullToRefreshGridView) findViewById(R.id.pull_refresh_grid));
		this.giftText = ((TextView) findViewById(R.id.liwu));
		new ProductListTask(this, this.context, false, true, false).execute(new String[] {
				"0",
				"5"});
		this.refreshGrid
				.setOnRefreshListener(new IntegralRefreshListener(this));
		TextView nullView = new TextView(this);
		nullView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		nullView.setText("暂无数据");
		// getRefreshableView gives the inner GridView, which is where the adapter and the click
		// listener attach.
		this.gridView = ((GridView) this.refreshGrid.getRefreshableView());
		this.refreshGrid.setEmptyView(nullView);
		// The adapter holds the same list object as this.items, so whatever fills items feeds the
		// grid.
		this.adapter = new TabulationAdapter(this, this.items, "Integral");
		this.gridView.setAdapter(this.adapter);
		this.gridView.setOnItemClickListener(new ProductClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// ImageLoader is a process-wide singleton, so this clears cached bitmaps for every screen,
		// not only this one.
		this.imageLoader.clearMemoryCache();
		super.onDestroy();
	}

	// 双击返回退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first back press sets exitPending, shows a hint and schedules ResetFlagRunnable
			// 2500 ms later. A press while exitPending is still true calls SysApplication's exit
			// instead.
			if (!exitPending) {
				exitPending = true;
				Toast.makeText(this, this.context.getString(R.string.is2callback),
						Toast.LENGTH_SHORT).show();
				(new Handler())
						.postDelayed(
								new ResetFlagRunnable(this),
								2500L);
			} else {
				SysApplication.getInstance().exit(); // 系统退出
			}
			// Returning true consumes the back key, so the default finish never runs from this
			// branch.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
