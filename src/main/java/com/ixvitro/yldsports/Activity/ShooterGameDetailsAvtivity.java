/*
 * Shows the game rows of one shooter in a pull-to-refresh list, with the column headers set in
 * English or Chinese from the app language. onCreate sets `context`, `defaultUrl` and `dataList`
 * before it calls initViews. That order matters because initViews passes the URL and the intent's
 * "id" extra to a PlayerDetailTask and builds the ShooterGameAdapter over `dataList`. The
 * `handler` field gets this activity when the object is built, before any view exists.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.ShooterGameAdapter;
import com.ixvitro.yldsports.library.ILoadingLayout;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.ProgressWheel;

import java.util.ArrayList;

public class ShooterGameDetailsAvtivity extends FragmentActivity {
	private Button backButton;
	private TextView dateView;
	private TextView opponentView;
	private TextView scoreView;
	private TextView goalView;
	private ListView listView;
	Context context;
	RelativeLayout loadingProgress;
	ProgressWheel loadingSpinner;
	ArrayList dataList;
	PullToRefreshListView refreshListView;
	ShooterGameAdapter adapter;
	private int languageType;
	/**
	 * Index order is date, opponent, score, goal, the same order initViews fills the four header
	 * views in, so both arrays must stay aligned.
	 */
	private String[] chineseLabels = new String[] { "日期", "对手", "比分", "进球"};
	private String[] englishLabels = new String[] { "Date", "Opponent", "TheScore", "Goal"};
	private TextView titleView;
	private String projectName = "";
	String shooterId = "";
	String defaultUrl;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new ListUpdateHandler(this);
	
	private void initViews() {
		loadingProgress = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);

		// A value of 0 selects the English labels and any other value selects the Chinese ones.
		languageType = IncoolApplication.getLanguage();
		dateView=(TextView) findViewById(R.id.shooter_details_date);
		opponentView=(TextView) findViewById(R.id.shooter_details_dueis);
		scoreView=(TextView) findViewById(R.id.shooter_details_bifen);
		goalView=(TextView) findViewById(R.id.shooter_details_jin);
		if (languageType == 0) {
			dateView.setText(englishLabels[0]);
			opponentView.setText(englishLabels[1]);
			scoreView.setText(englishLabels[2]);
			goalView.setText(englishLabels[3]);
		} else {
			dateView.setText(chineseLabels[0]);
			opponentView.setText(chineseLabels[1]);
			scoreView.setText(chineseLabels[2]);
			goalView.setText(chineseLabels[3]);
		}
		// getStringExtra returns null when the "id" or "name" extra is missing, and a null id is
		// then passed on to the task as is.
		shooterId=getIntent().getStringExtra("id");
		titleView = (TextView) findViewById(R.id.project_title);
		projectName = getIntent().getStringExtra("name");
		titleView.setText(projectName);
		backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(new ShooterBackListener(this));
		refreshListView = (PullToRefreshListView) findViewById(R.id.shoote_listview);
		// This must run after `refreshListView` is assigned, since setupRefreshLabels reads that
		// field.
		setupRefreshLabels();
		listView = refreshListView.getRefreshableView();
		// Only pulling from the start is requested, though setupRefreshLabels sets labels for both
		// ends.
		refreshListView.setMode(Mode.PULL_FROM_START);
		refreshListView.setOnRefreshListener(new ShooterRefreshListener(this));
		
		// The task is started before the adapter is attached, and its two string arguments are
		// `defaultUrl` and `shooterId`, which must already be set.
		PlayerDetailTask task = new PlayerDetailTask(ShooterGameDetailsAvtivity.this,
				context,true,true,false);
		task.execute(new String[]{defaultUrl,shooterId});
		// The adapter wraps the same `dataList` instance that onCreate created, so replacing that
		// field elsewhere would leave the adapter on the old list.
		adapter = new ShooterGameAdapter(this, dataList);
		listView.setAdapter(adapter);

	}
	private void setupRefreshLabels() {
		// The proxy flags pick one end: (true, false) sets the start labels here and (false, true)
		// sets the end labels below.
		ILoadingLayout startLabels = refreshListView.getLoadingLayoutProxy(true, false); // 获取设置下拉属性的类
		startLabels.setPullLabel(getString(R.string.pull_to_refresh_refreshing_label));// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel(getString(R.string.pull_to_refresh_pull_label));// 刷新时
		startLabels.setReleaseLabel(getString(R.string.pull_to_refresh_release_label));// 释放时

		ILoadingLayout endLabels = refreshListView.getLoadingLayoutProxy(false, true);// 获取设置上拉属性的类
		endLabels.setPullLabel(getString(R.string.pull_to_refresh_refreshing_label2));// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel(getString(R.string.pull_to_refresh_pull_label));// 刷新时
		endLabels.setReleaseLabel(getString(R.string.pull_to_refresh_release_label));// 释放时
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With orientation fixed to portrait, rotating the device never recreates the activity or
		// restarts the task.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.shooter_game_details_view);
		context=this;
		// `defaultUrl` is read here because initViews hands it to the task.
		defaultUrl = context.getString(R.string.siyslchina_default_url);

		// `dataList` must exist before initViews, which builds the adapter over it.
		dataList = new ArrayList();
		initViews();
	}
}
