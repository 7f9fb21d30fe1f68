package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.OrderListAdapter;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserAddress2;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;

/**
 * 积分兑换订单列表（订单类型 5）
 */
public class MyIntegralActivity extends BaseActivity {
	Context context;
	String userId;
	ArrayList<UserAddress2> integralList = new ArrayList<UserAddress2>();
	BaseAdapter integralAdapter;
	PullToRefreshListView refreshListView;
	ListView listView;
	RelativeLayout loadingLayout;
	ProgressWheel loadingWheel;
	Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_integral);
		context = this;
		userId = new UserPrefs(getApplicationContext()).getUid();
		backButton = (Button) findViewById(R.id.backBtn);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingWheel = (ProgressWheel) findViewById(R.id.loadingSpinner);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshListView.setMode(Mode.BOTH);
		listView = refreshListView.getRefreshableView();
		integralAdapter = new OrderListAdapter(this, integralList);
		listView.setAdapter(integralAdapter);
		refreshListView.setOnRefreshListener(new IntegralRefreshListener(this));
		refreshListView.setOnItemClickListener(new IntegralItemListener(this));
		backButton.setOnClickListener(new IntegralBackListener(this));
		new OrderListTask(this, context, false, true, false).execute(userId, "0", "5", "5");
	}
}
