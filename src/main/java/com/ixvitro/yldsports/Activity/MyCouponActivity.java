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
import com.ixvitro.yldsports.adapter.CouponAdapter;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的优惠券（四个状态页签，长按删除）
 */
public class MyCouponActivity extends BaseActivity {
	Context context;
	String userId;
	String statusFilter = "0";
	String pendingValue;
	List couponList = new ArrayList();
	BaseAdapter couponAdapter;
	PullToRefreshListView refreshListView;
	ListView listView;
	View emptyView;
	TextView latestView, salesView, priceView, commentView;
	RelativeLayout loadingLayout;
	ProgressWheel loadingWheel;
	Button backButton;

	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	public static Date parseDate(String dateString) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_coupon);
		context = this;
		userId = new UserPrefs(getApplicationContext()).getUid();
		emptyView = UiUtils.getNoDataView(getString(R.string.has_not_more_datas), this);
		backButton = (Button) findViewById(R.id.backBtn);
		latestView = (TextView) findViewById(R.id.my_coupon_tab0);
		salesView = (TextView) findViewById(R.id.my_coupon_tab1);
		priceView = (TextView) findViewById(R.id.my_coupon_tab2);
		commentView = (TextView) findViewById(R.id.my_coupon_tab3);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingWheel = (ProgressWheel) findViewById(R.id.loadingSpinner);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshListView.setMode(Mode.BOTH);
		listView = refreshListView.getRefreshableView();
		couponAdapter = new CouponAdapter(this, couponList);
		listView.setAdapter(couponAdapter);
		refreshListView.setOnRefreshListener(new CouponRefreshListener(this));
		refreshListView.setOnItemClickListener(new CouponItemClickListener(this));
		refreshListView.setOnItemLongClickListener(new CouponLongClickListener(this));
		backButton.setOnClickListener(new CouponBackClickListener(this));
		latestView.setOnClickListener(new CouponTab0Listener(this));
		salesView.setOnClickListener(new CouponTab1Listener(this));
		priceView.setOnClickListener(new CouponTab2Listener(this));
		commentView.setOnClickListener(new CouponTab3Listener(this));
		latestView.setTextColor(Color.parseColor("#d63231"));
		new CouponListTask(this, context, false, true, false).execute(new String[]{userId, "0", "20", statusFilter});
	}
}
