/*
 * Hosts two pages, this month's activities and topic recommendations, in a ViewPager under two
 * text tabs. initTabs must run before initViewPager, because initViewPager ends in updateTabs,
 * which reads tabViews and otherProjectTab that initTabs fills. currentTab is the shared selected
 * index: tab clicks and the "ThemeFragmentTab" intent extra set it, then updateTabs recolours the
 * tabs from it and the pager is moved to it. showSharePopup builds a small share popup under the
 * title layout, and separate listeners handle its two targets.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.Fragment.ExerciseFragment;
import com.ixvitro.yldsports.Fragment.SpecialListFragment;
import com.ixvitro.yldsports.toosl.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ExerciseThemeActivity extends BaseActivity implements View.OnClickListener {
	private ExerciseFragment monthActivityFragment;
	private SpecialListFragment themeRecommendFragment;
	LinearLayout sliderLine;
	private List tabViews = null;
	int tabWidth;
	int sliderMargin;
	int screenWidth, screenHeight;
	private LinearLayout friendsLayout, circleFriendsLayout, personalTitleContent;
	private List fragments;
	/**
	 * Titles for tab 0 and tab 1, in the same order as tabViews and the pager's fragments.
	 */
	private static final String[] tabTitles = {"本月活动", "专题推荐"};
	private ExerciseThemePagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private String themeFragmentTab;
	private TextView fitnessTab, nearbyPeopleTab, otherProjectTab;
	private PopupWindow sharePopup;
	private RelativeLayout discoveryLayout;
	private Button backButton;
	int currentTab = 0;
	/**
	 * Grey for unselected tabs; selectedTabColor below is the darker colour of the current tab.
	 */
	private int normalTabColor = Color.parseColor("#C3C3C3");
	private int selectedTabColor = Color.parseColor("#757779");
	private String initialTab = "";

	/**
	 * Recolours every tab so only tabId is highlighted. On tab 0 the extra project button shows
	 * only when the WX API reports its app installed. On tab 1 the button is always hidden, and
	 * any other tabId leaves its visibility as it was.
	 */
	void updateTabs(int tabId) {
		if (tabId == 0) {
			if (IncoolApplication.getWxApi().isWXAppInstalled()) {
				otherProjectTab.setVisibility(View.VISIBLE);
			} else {
				otherProjectTab.setVisibility(View.GONE);
			}
		} else if (tabId == 1) {
			otherProjectTab.setVisibility(View.GONE);
		}
		// Reads tabViews, so this throws if initTabs has not run yet.
		for (int i = 0; i < tabViews.size(); i++) {
			if (i == tabId) {
				((TextView) tabViews.get(tabId)).setTextColor(selectedTabColor);
			} else {
				((TextView) tabViews.get(i)).setTextColor(normalTabColor);
			}
		}
	}

	/**
	 * Pop height is a fifth of bottomBarHeight and its width is 1.5 times that, so bottomBarHeight
	 * 500 gives a 150×100 popup; the popup is focusable.
	 */
	void showSharePopup(int promotionBarPos, int bottomBarHeight) {
		// Getting layout inflater for inflating the view
		LayoutInflater inflater2 = LayoutInflater.from(this);

		// Inflating the view as a pop up
		View layout2 = inflater2.inflate(R.layout.share_it, null);
		LinearLayout popLayout = (LinearLayout) layout2.findViewById(R.id.share_ppw_view);
		circleFriendsLayout = (LinearLayout) layout2.findViewById(R.id.Circle_friends);
		friendsLayout = (LinearLayout) layout2.findViewById(R.id.Friends);
		int popHeight = bottomBarHeight / 5;
		int popWidth = (int) (popHeight * 1.5);
		sharePopup = new PopupWindow(layout2, popWidth, popHeight, true);
		// A PopupWindow needs a background drawable before touches outside it can dismiss it.
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		popLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.share_bg2));
		// Alpha 100 out of 255 makes the inflated root's background partly see-through.
		layout2.getBackground().setAlpha(100);
		// The x offset is promotionBarPos minus promotionBarPos/1.8 truncated, so 180 gives 180 -
		// 100 = 80 px right, shifted 20 px up.
		sharePopup.showAsDropDown(discoveryLayout, promotionBarPos - (int) (promotionBarPos / 1.8), -20);
		sharePopup.update();

		circleFriendsLayout.setOnClickListener(new ExerciseThemeShareTimelineClick(this));

		friendsLayout.setOnClickListener(new ExerciseThemeShareFriendClick(this));
	}

	private void initViewPager() {
		backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(this);
		initialTab = getIntent().getStringExtra("tab");
		viewPager = (ViewPager) findViewById(R.id.id_message_viewpager);
		monthActivityFragment = new ExerciseFragment();
		themeRecommendFragment = new SpecialListFragment();
		fragments = new ArrayList();
		fragments.add(monthActivityFragment);
		fragments.add(themeRecommendFragment);
		// Fragments are added in tab order, so pager index i always matches tabViews index i.
		pagerAdapter = new ExerciseThemePagerAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentTab);
		viewPager.setOnPageChangeListener(new ExerciseThemePageChangeListener(this));
		themeFragmentTab = getIntent().getStringExtra("ThemeFragmentTab");
		// Only the exact extra value "ThemeFragmentTab" opens the recommend page; a missing or
		// different value falls back to page 0.
		if (themeFragmentTab != null && "ThemeFragmentTab".equals(themeFragmentTab)) {
			currentTab = 1;
			viewPager.setCurrentItem(currentTab);
		} else {
			currentTab = 0;
			viewPager.setCurrentItem(currentTab);
		}
		updateTabs(currentTab);
	}

	private void initTabs() {
		tabViews = new ArrayList();
		nearbyPeopleTab = (TextView) findViewById(R.id.id_fun_nearby_people_tab);
		fitnessTab = (TextView) findViewById(R.id.id_fun_fitness_tab);
		otherProjectTab = (TextView) findViewById(R.id.project_other);
		discoveryLayout = (RelativeLayout) findViewById(R.id.Discovery);
		personalTitleContent = (LinearLayout) findViewById(R.id.id_personal_title_content);
		sliderLine = (LinearLayout) findViewById(R.id.fun_slider_line);
		nearbyPeopleTab.setText(tabTitles[0]);
		fitnessTab.setText(tabTitles[1]);
		nearbyPeopleTab.setTextColor(normalTabColor);
		fitnessTab.setTextColor(normalTabColor);
		sliderLine.setBackgroundColor(getResources().getColor(R.color.app_color_red));
		tabViews.add(nearbyPeopleTab);
		tabViews.add(fitnessTab);
		nearbyPeopleTab.setOnClickListener(this);
		fitnessTab.setOnClickListener(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// With a 1080 px screen and two tabs: tabWidth 540 and sliderMargin 135, so the slider is
		// 270 px wide and starts 135 px in, centred under the first tab.
		tabWidth = screenWidth / tabViews.size();
		sliderMargin = screenWidth / (tabViews.size() * 4);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sliderLine.getLayoutParams();
		layoutParams.width = tabWidth - sliderMargin * 2;
		layoutParams.leftMargin = sliderMargin;
		sliderLine.setLayoutParams(layoutParams);
		// The project button gets its own listener and never reaches this activity's onClick.
		otherProjectTab.setOnClickListener(new ExerciseThemeBuyClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.id_fun_nearby_people_tab:
				currentTab = 0;
				updateTabs(currentTab);
				viewPager.setCurrentItem(currentTab);
				break;
			case R.id.id_fun_fitness_tab:
				currentTab = 1;
				updateTabs(currentTab);
				viewPager.setCurrentItem(currentTab);
				break;
			case R.id.backBtn:
				onBackPressed();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercisetheme_list);
		// Tabs first, because initViewPager's closing updateTabs call needs tabViews and
		// otherProjectTab.
		initTabs();
		initViewPager();
	}
}
