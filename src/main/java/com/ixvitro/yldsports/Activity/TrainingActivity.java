/*
 * Shows two tabbed pages in a ViewPager: a ChildrenTrainingFragment and a ProductListFragment set
 * up for camps. A row of text tabs is built in code above a slider line sized to one tab. Tapping
 * a tab or paging the pager changes the highlighted tab through selectTab. onCreate runs setupTabs
 * before setupPager, because selectTab walks the tab list that setupTabs fills.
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

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TrainingActivity extends BaseActivity implements View.OnClickListener {
	private List fragments;
	private List tabViews = null;
	private LinearLayout tabContainer;
	private Button backButton;
	/**
	 * This is both the pager page index and the tab index; tab view ids are set to the same
	 * numbers.
	 */
	int currentTab = 0;
	private ViewPager viewPager;
	private TrainingPagerAdapter pagerAdapter;
	private static final String[] tabTitles = { "体育培训", "冬夏令营" };
	private int unselectedColor = Color.parseColor("#C3C3C3");
	private int selectedColor = Color.parseColor("#757779");
	private String initialTab = "";
	private ChildrenTrainingFragment trainingFragment;
	private ProductListFragment summerCampFragment;
	LinearLayout sliderLine;
	int tabWidth;
	int tabMargin;

	/**
	 * Highlights the tab at index and greys all the others; an index outside the list greys every
	 * tab.
	 */
	void selectTab(int index) {

		for (int i = 0; i < tabViews.size(); i++) {
			if (i == index) {
				((TextView) tabViews.get(index)).setTextColor(selectedColor);
			} else {
				((TextView) tabViews.get(i)).setTextColor(unselectedColor);
			}
		}

	}

	private void setupPager() {
		backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(this);
		initialTab = this.getIntent().getStringExtra("tab");

		viewPager = (ViewPager) findViewById(R.id.id_message_viewpager);
		// A limit of 3 is above the page count of two, so neither fragment is destroyed while
		// paging.
		viewPager.setOffscreenPageLimit(3);

		trainingFragment = new ChildrenTrainingFragment();
		summerCampFragment = new ProductListFragment();

		Bundle summerCampBundle = new Bundle();
		// These arguments are what the ProductListFragment reads to choose and title its content.
		summerCampBundle.putString("type", "7");
		summerCampBundle.putString("mark", "");
		summerCampBundle.putString("title", "冬夏令营");
		summerCampFragment.setArguments(summerCampBundle);
		
		fragments = new ArrayList<>();
		fragments.add(trainingFragment);
		fragments.add(summerCampFragment);

		pagerAdapter = new TrainingPagerAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// currentTab is still 0 at this point, so the pager opens on the first page.
		viewPager.setCurrentItem(currentTab);
		viewPager.setOnPageChangeListener(new TrainingPageChangeListener(this));
		selectTab(0);
	}

	private void setupTabs() {
		tabViews = new ArrayList<View>();
		tabContainer = (LinearLayout) findViewById(R.id.id_personal_title_content);

		sliderLine = (LinearLayout) this.findViewById(R.id.fun_slider_line);
		sliderLine.setBackgroundColor(getResources().getColor(R.color.app_color_red));

		for (int i = 0; i < tabTitles.length; i++) {

			TextView t = new TextView(this);
			// Width 0 with weight 1 splits the container evenly between the tabs; -1 is
			// MATCH_PARENT height.
			t.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1f));
			t.setTextColor(getResources().getColor(R.color.main_typeface_style));
			t.setGravity(Gravity.CENTER);
			t.setText(tabTitles[i]);
			t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			// Setting the id to the loop index is what lets onClick map a tab to its page with
			// cases 0 and 1.
			t.setId(i);
			t.setOnClickListener(this);
			tabContainer.addView(t);
			tabViews.add(t);
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// With 1080 pixels and two tabs, tabWidth is 540 and tabMargin is 1080 / 8 = 135. The
		// slider is then 270 wide with a 135 left margin, centred under the first tab.
		tabWidth = screenW / tabViews.size();

		tabMargin = screenW / (tabViews.size() * tabViews.size() * 2);

		LinearLayout.LayoutParams hl = (LinearLayout.LayoutParams) sliderLine.getLayoutParams();
		hl.width = tabWidth - tabMargin * 2;
		hl.leftMargin = tabMargin;

		sliderLine.setLayoutParams(hl);
		selectTab(currentTab);
	}

	/**
	 * R.id.backBtn is a generated resource id, so it does not clash with the small ids 0 and 1
	 * given to the tabs.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			onBackPressed();
			break;
		case 0:
			currentTab = 0;
			selectTab(currentTab);
			viewPager.setCurrentItem(currentTab);
			break;
		case 1:
			currentTab = 1;
			selectTab(currentTab);
			viewPager.setCurrentItem(currentTab);
			break;

		case 2:
			currentTab = 2;
			selectTab(currentTab);
			viewPager.setCurrentItem(currentTab);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.training);
		setupTabs();
		setupPager();
	}
}
