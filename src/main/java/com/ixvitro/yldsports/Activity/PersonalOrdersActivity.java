package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.Fragment.OrderListFragment;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：全部 / 未付款 / 已付款 三页
 */
public class PersonalOrdersActivity extends BaseActivity implements View.OnClickListener {

	private static final String[] tabTitles = { "全部", "未付款", "已付款" };
	// 各页的订单类型：2 全部，0 未付款，1 已付款
	private static final String[] orderTypes = { "2", "0", "1" };

	private Button backButton;
	private TextView titleText;
	private ViewPager pager;
	private List tabViews;

	int currentPosition = 0;
	View cursorView;
	int cursorWidth;
	int cursorOffset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_notice_layout);
		backButton = (Button) findViewById(R.id.action_back);
		titleText = (TextView) findViewById(R.id.action_title);
		titleText.setText(R.string.my_order_str);
		backButton.setOnClickListener(this);

		LinearLayout tabContainer = (LinearLayout) findViewById(R.id.id_personal_title_content);
		cursorView = findViewById(R.id.fun_slider_line);
		cursorView.setBackgroundColor(getResources().getColor(R.color.app_color_red));
		tabViews = new ArrayList();
		List pages = new ArrayList();
		for (int i = 0; i < tabTitles.length; i++) {
			TextView textView = new TextView(this);
			textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
			textView.setGravity(Gravity.CENTER);
			textView.setText(tabTitles[i]);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			textView.setId(i);
			textView.setOnClickListener(this);
			tabContainer.addView(textView);
			tabViews.add(textView);

			OrderListFragment fragment = new OrderListFragment();
			Bundle bundle = new Bundle();
			bundle.putString("ORDER_TYPE", orderTypes[i]);
			bundle.putBoolean("DIALOG_SHOW", i == 0);
			fragment.setArguments(bundle);
			pages.add(fragment);
		}

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		cursorWidth = dm.widthPixels / tabViews.size(); // 每个选项卡的宽度
		cursorOffset = dm.widthPixels / (tabViews.size() * 8); // 下划线左右的留白
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorView.getLayoutParams();
		params.width = cursorWidth - cursorOffset * 2;
		params.leftMargin = cursorOffset;
		cursorView.setLayoutParams(params);

		pager = (ViewPager) findViewById(R.id.id_message_viewpager);
		pager.setOffscreenPageLimit(2);
		pager.setAdapter(new OrdersPagerAdapter(this, getSupportFragmentManager(), pages));
		pager.setCurrentItem(currentPosition);
		pager.setOnPageChangeListener(new OrdersPageChangeListener(this));
		updateCursor(currentPosition);
	}

	void updateCursor(int position) {
		for (int i = 0; i < tabViews.size(); i++) {
			((TextView) tabViews.get(i)).setTextColor(i == position ? Color.parseColor("#d63231") : Color.BLACK);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.action_back) {
			onBackPressed();
			return;
		}
		currentPosition = v.getId();
		updateCursor(currentPosition);
		pager.setCurrentItem(currentPosition);
	}
}
