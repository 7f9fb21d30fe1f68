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

import com.ixvitro.yldsports.Fragment.MessageNoticeFragment;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知: 按消息类型(1 推荐, 2 通知, 3 联赛)分页显示
 */
public class MessageNoticeActivity extends BaseActivity implements View.OnClickListener {

	private static final String[] tabTitles = { "推荐", "通知", "联赛" };
	private static final String[] messageTypes = { "1", "2", "3" };

	private Button backButton;
	private TextView titleText;

	private ViewPager pager;
	private List fragmentList;
	private LinearLayout tabContainer;
	private List tabViews = null;
	private int selectedColor;
	private int unselectedColor;

	int currentTab = 0;
	LinearLayout sliderLine;
	int sliderWidth;
	int sliderMargin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_notice_layout);
		setupTabs();
		setupPager();
	}

	private void setupPager() {
		backButton = (Button) findViewById(R.id.action_back);
		titleText = (TextView) findViewById(R.id.action_title);
		titleText.setText("消息通知");
		backButton.setOnClickListener(this);

		pager = (ViewPager) findViewById(R.id.id_message_viewpager);
		pager.setOffscreenPageLimit(2);

		fragmentList = new ArrayList();
		for (int i = 0; i < messageTypes.length; i++) {
			MessageNoticeFragment fragment = new MessageNoticeFragment();
			Bundle bundle = new Bundle();
			bundle.putString("MESSAGE_TYPE", messageTypes[i]);
			fragment.setArguments(bundle);
			fragmentList.add(fragment);
		}

		pager.setAdapter(new MessagePagerAdapter(this, getSupportFragmentManager(), fragmentList));
		pager.setCurrentItem(currentTab);
		pager.setOnPageChangeListener(new MessagePageChangeListener(this));
		updateTabColors(currentTab);
	}

	private void setupTabs() {
		unselectedColor = Color.BLACK;
		selectedColor = Color.parseColor("#2A519E");
		tabViews = new ArrayList();
		tabContainer = (LinearLayout) findViewById(R.id.id_personal_title_content);
		sliderLine = (LinearLayout) findViewById(R.id.fun_slider_line);

		sliderLine.setBackgroundColor(getResources().getColor(
				R.color.app_color_red));

		for (int i = 0; i < tabTitles.length; i++) {
			TextView textView = new TextView(MessageNoticeActivity.this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			textView.setLayoutParams(params);
			textView.setGravity(Gravity.CENTER);
			textView.setText(tabTitles[i]);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			textView.setId(i);
			textView.setOnClickListener(this);
			tabContainer.addView(textView);
			tabViews.add(textView);
		}

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		sliderWidth = screenW / tabViews.size(); // 每个选项卡的长度
		sliderMargin = screenW / (tabViews.size() * 8); // 下划线左边和右边的距离
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sliderLine
				.getLayoutParams();
		params.width = sliderWidth - sliderMargin * 2; // 设置下划线的长度
		params.leftMargin = sliderMargin; // 设置下划线左边距离
		sliderLine.setLayoutParams(params);
	}

	void updateTabColors(int index) {
		for (int i = 0; i < tabViews.size(); i++) {
			if (i == index) {
				((TextView) tabViews.get(index)).setTextColor(selectedColor);
			} else {
				((TextView) tabViews.get(i)).setTextColor(unselectedColor);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.action_back) {
			onBackPressed();
			return;
		}
		currentTab = v.getId();
		updateTabColors(currentTab);
		pager.setCurrentItem(currentTab);
	}
}
