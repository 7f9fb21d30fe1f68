package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.OrderAdapter2;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserAddress2;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;

/**
 * 我的订单（按状态切换：全部 / 已付款 / 未付款）
 */
public class MyOrderActivity extends BaseActivity {
	Context context;
	String userId;
	String entry;
	String orderType = "2";
	int pageIndex;
	ArrayList<UserAddress2> orders = new ArrayList<UserAddress2>();
	BaseAdapter adapter;
	PullToRefreshListView refreshList;
	ListView listView;
	View emptyView;
	TextView zueixinView, salesView, priceView, commentView;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;
	Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_order);
		context = this;
		userId = new UserPrefs(getApplicationContext()).getUid();
		entry = getIntent().getStringExtra("entry");
		backButton = (Button) findViewById(R.id.backBtn);
		zueixinView = (TextView) findViewById(R.id.my_order_all);
		salesView = (TextView) findViewById(R.id.my_order_paid);
		priceView = (TextView) findViewById(R.id.my_order_unpaid);
		commentView = (TextView) findViewById(R.id.my_order_comment);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshList.setMode(Mode.BOTH);
		listView = refreshList.getRefreshableView();
		adapter = new OrderAdapter2(this, orders);
		listView.setAdapter(adapter);
		refreshList.setOnRefreshListener(new OrderRefreshListener(this));
		refreshList.setOnItemClickListener(new OrderItemClickListener(this));
		backButton.setOnClickListener(new OrderBackListener(this));
		zueixinView.setOnClickListener(new OrderStatusTwoListener(this));
		salesView.setOnClickListener(new OrderStatusOneListener(this));
		priceView.setOnClickListener(new OrderStatusThirdListener(this));
		commentView.setOnClickListener(new OrderStatusFourthListener(this));
		zueixinView.setTextColor(Color.parseColor("#d63231"));
		new LoadOrdersTask(this, context, false, true, false).execute(userId, "0", "5", orderType);
	}
}
