package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.CrowdFundedAdapter;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UiUtils;

import java.util.ArrayList;

// 众筹列表
public class CrowdFundedActivity extends BaseActivity {
	private Button backButton;
	Context context;
	ListView listView;
	ArrayList items;
	CrowdFundedAdapter adapter;
	PullToRefreshListView refreshListView;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;
	Handler handler = new CrowdFundedHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crowd_funded);
		context = this;
		items = new ArrayList();
		backButton = (Button) findViewById(R.id.backBtn);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new CrowdFundedRefreshListener(this));
		listView = refreshListView.getRefreshableView();
		adapter = new CrowdFundedAdapter(this, items, UiUtils.getScreenWidth(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CrowdFundedItemClickListener(this));
		backButton.setOnClickListener(new CrowdFundedBackListener(this));
		new ZcListTask(this, context, false, true, false).execute(new String[]{String.valueOf(0)});
	}
}
