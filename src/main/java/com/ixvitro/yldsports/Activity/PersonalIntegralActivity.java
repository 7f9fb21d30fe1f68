package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.IntegralAdapter;
import com.ixvitro.yldsports.library.OnRefreshListener;
import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.PullToRefreshScrollView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分：当前积分和积分明细，下拉刷新
 */
public class PersonalIntegralActivity extends BaseActivity implements OnRefreshListener<ScrollView>, View.OnClickListener {
	String userId;
	List pointsList = new ArrayList();
	BaseAdapter pointsAdapter;
	TextView pointsText;
	PullToRefreshScrollView refreshView;
	ListView pointsListView;
	Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_integral);
		userId = new UserPrefs(getApplicationContext()).getUid();
		backButton = (Button) findViewById(R.id.backBtn);
		pointsText = (TextView) findViewById(R.id.personal_integral_points);
		pointsListView = (ListView) findViewById(R.id.personal_integral_list);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		pointsAdapter = new IntegralAdapter(pointsList, this);
		pointsListView.setAdapter(pointsAdapter);
		refreshView.setOnRefreshListener(this);
		backButton.setOnClickListener(this);
		new PersonalPointsTask(this).execute(userId);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		new PersonalPointsTask(this).execute(userId);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
