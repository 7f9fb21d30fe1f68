/*
 * Shows the user's raises as four ViewPager pages under a row of text tabs built in code. Each
 * page is a NoticeFragment whose arguments hold a RAISE_TYPE of "0" to "3" and the user id. Tab i
 * gets view id i, so onClick maps a tab id straight to page i. setupTabs must run before
 * setupPager, because setupPager calls highlightTab, which walks tabViews; currentIndex holds the
 * last tab picked through onClick.
 */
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

import com.ixvitro.yldsports.Fragment.NoticeFragment;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class RaisesActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Four titles give four tabs; their order matches the fragments' RAISE_TYPE values 0 to 3.
	 */
	private static final String[] tabTitles = { "全部", "众筹中", "众筹成功", "众筹失败" };

	private Button backButton;
	private TextView titleText;

	private ViewPager pager;
	private List fragmentList;
	private RaisesPagerAdapter pagerAdapter;
	private LinearLayout tabContainer;
	private List tabViews = null;
	private int selectedColor;
	private int unselectedColor;

	private NoticeFragment allRaisesFragment;
	private NoticeFragment ongoingRaisesFragment;
	private NoticeFragment successRaisesFragment;
	private NoticeFragment failedRaisesFragment;

	int currentIndex = 0;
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
		String userId = new UserPrefs(this).getUid();
		backButton = (Button) findViewById(R.id.action_back);
		titleText = (TextView) findViewById(R.id.action_title);
		titleText.setText(R.string.my_raise_str);
		backButton.setOnClickListener(this);

		pager = (ViewPager) findViewById(R.id.id_message_viewpager);
		// With four pages, a limit of 3 keeps every other page within range of any current page,
		// so pages stay alive while swiping.
		pager.setOffscreenPageLimit(3);

		allRaisesFragment = new NoticeFragment();
		Bundle allBundle = new Bundle();
		allBundle.putString("RAISE_TYPE", "0");
		allBundle.putString("UID", userId);
		allRaisesFragment.setArguments(allBundle);

		ongoingRaisesFragment = new NoticeFragment();
		Bundle ongoingBundle = new Bundle();
		ongoingBundle.putString("RAISE_TYPE", "1");
		ongoingBundle.putString("UID", userId);
		ongoingRaisesFragment.setArguments(ongoingBundle);

		successRaisesFragment = new NoticeFragment();
		Bundle successBundle = new Bundle();
		successBundle.putString("RAISE_TYPE", "2");
		successBundle.putString("UID", userId);
		successRaisesFragment.setArguments(successBundle);

		failedRaisesFragment = new NoticeFragment();
		Bundle failedBundle = new Bundle();
		failedBundle.putString("RAISE_TYPE", "3");
		failedBundle.putString("UID", userId);
		failedRaisesFragment.setArguments(failedBundle);

		fragmentList = new ArrayList();
		fragmentList.add(allRaisesFragment);
		fragmentList.add(ongoingRaisesFragment);
		fragmentList.add(successRaisesFragment);
		fragmentList.add(failedRaisesFragment);

		pagerAdapter = new RaisesPagerAdapter(this,
				getSupportFragmentManager(), fragmentList);
		pager.setAdapter(pagerAdapter);
		// currentIndex is still 0 here, so the pager opens on the first page, matching
		// highlightTab(0) below.
		pager.setCurrentItem(currentIndex);
		pager.setOnPageChangeListener(new RaisesPageChangeListener(this));
		highlightTab(0);

	}

	/**
	 * Each tab gets width 0 and weight 1, so the four tabs split the container equally. The slider
	 * takes a quarter of the screen minus a margin of screenW / 32 on each side; for example, 1080
	 * px gives 270 px per tab, a 33 px margin and a 204 px line starting 33 px from the left.
	 */
	private void setupTabs() {
		unselectedColor = Color.BLACK;
		selectedColor = Color.parseColor("#2A519E");
		tabViews = new ArrayList();
		tabContainer = (LinearLayout) findViewById(R.id.id_personal_title_content);
		sliderLine = (LinearLayout) findViewById(R.id.fun_slider_line);

		sliderLine.setBackgroundColor(getResources().getColor(
				R.color.app_color_red));

		for (int i = 0; i < tabTitles.length; i++) {
			TextView textView = new TextView(RaisesActivity.this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			textView.setLayoutParams(params);
			textView.setTextColor(getResources().getColor(
					R.color.main_typeface_style));
			textView.setGravity(Gravity.CENTER);
			textView.setText(tabTitles[i]);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			// Ids 0 to 3 double as page indexes in onClick, which also handles R.id.action_back in
			// the same switch.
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

		// The colour set in the loop is replaced here: the current tab gets selectedColor and the
		// rest get unselectedColor.
		highlightTab(currentIndex);
	}

	/**
	 * Recolours text only and does not move the slider line. An index outside 0..size−1 leaves
	 * every tab in unselectedColor.
	 */
	void highlightTab(int index) {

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
		switch (v.getId()) {

		case R.id.action_back:
			onBackPressed();
			break;

		case 0:
			currentIndex = 0;
			highlightTab(0);
			pager.setCurrentItem(0);
			break;

		case 1:

			currentIndex = 1;
			highlightTab(1);
			pager.setCurrentItem(currentIndex);
			break;

		case 2:
			currentIndex = 2;
			highlightTab(2);
			pager.setCurrentItem(currentIndex);
			break;

		case 3:
			currentIndex = 3;
			highlightTab(3);
			pager.setCurrentItem(currentIndex);
			break;

		}
	}

}
