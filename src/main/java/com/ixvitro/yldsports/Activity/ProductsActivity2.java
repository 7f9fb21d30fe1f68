/*
 * Shows a portrait screen of six fragment pages under a sliding tab strip, with titles and the
 * language button drawable chosen from the application's language index. onCreate reads that index
 * once, then builds the pager and its adapter, hands the pager to the strip, styles the strip and
 * sets up the language button, in that order. Because of that order, the pager already holds its
 * adapter when the strip receives it. showLanguageDialog builds a centred dialog sized from the
 * static screen width that setupLanguageButton stores, and gives each of its three rows a listener
 * holding this activity.
 */
package com.ixvitro.yldsports.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvitro.yldsports.Fragment.ElegantFragment;
import com.ixvitro.yldsports.Fragment.MatchAgendaFragment;
import com.ixvitro.yldsports.Fragment.MatchIntroFragment;
import com.ixvitro.yldsports.Fragment.MatchNewsFragment;
import com.ixvitro.yldsports.Fragment.MatchRankingFragment;
import com.ixvitro.yldsports.Fragment.TroopIntroFragment;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.TabPagerAdapter;
import com.ixvitro.yldsports.toosl.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductsActivity2 extends FragmentActivity {

	private DisplayMetrics displayMetrics;
	/**
	 * Static, and written only in setupLanguageButton; showLanguageDialog reads screenWidth, so
	 * the dialog width depends on onCreate having run first.
	 */
	public static int screenHeight;
	public static int screenWidth;

	public ArrayList<String> pageList;
	private Context context;
	PagerSlidingTabStrip tabStrip;
	ViewPager pager;

	private MatchAgendaFragment matchesFragment;
	private MatchNewsFragment newsFragment;
	private MatchRankingFragment statsFragment;
	private TroopIntroFragment teamsFragment;
	private ElegantFragment galleryFragment;
	private MatchIntroFragment aboutFragment;
	/**
	 * Raw list whose order is the page order; index i must line up with index i of whichever title
	 * array is used.
	 */
	private List fragmentList;

	/**
	 * Both title arrays have six entries in the same order as the fragments appended in
	 * setupViewPager.
	 */
	String[] chineseTabTitles = { "比赛", "新闻", "积分", "队伍", "照片", "联赛介绍" };
	String[] englishTabTitles = { "Matches", "News", "Stats", "Teams", "Gallery",
			"About SIYSL" };

	TabPagerAdapter pagerAdapter;
	List tabTitleList;

	Button languageButton;
	private int tabTextColor = Color.parseColor("#BDBDBD");
	private int tabSelectedColor = Color.WHITE;
	private View languageDialogView;
	Dialog languageDialog;
	LocalBroadcastManager localBroadcastManager;

	/**
	 * Read once in onCreate; 0 selects the English titles and English button drawable, and any
	 * other value selects the Chinese ones.
	 */
	int languageIndex;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.siysl_view);

		languageIndex = IncoolApplication.getLanguage();

		context = this;
		pageList = new ArrayList<String>();

		displayMetrics = getResources().getDisplayMetrics();

		pager = (ViewPager) findViewById(R.id.pager);
		// pageList was created empty just above, so the limit passed here is 0.
		pager.setOffscreenPageLimit(pageList.size());
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);

		setupViewPager();
		tabStrip.setViewPager(pager);
		setupTabStrip();
		setupLanguageButton();

		Button backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(new CloseClickListener4(this));

	}

	/**
	 * On a fresh activity every fragment field is null, so all six fragments are created and
	 * appended in tab order; a field that is already set is neither recreated nor added to the new
	 * list.
	 */
	private void setupViewPager() {

		fragmentList = new ArrayList();

		if (matchesFragment == null) {
			matchesFragment = new MatchAgendaFragment();
			fragmentList.add(matchesFragment);
		}

		if (newsFragment == null) {
			newsFragment = new MatchNewsFragment();
			fragmentList.add(newsFragment);
		}

		if (statsFragment == null) {
			statsFragment = new MatchRankingFragment();
			fragmentList.add(statsFragment);
		}

		if (teamsFragment == null) {
			teamsFragment = new TroopIntroFragment();
			fragmentList.add(teamsFragment);
		}

		if (galleryFragment == null) {
			galleryFragment = new ElegantFragment();
			fragmentList.add(galleryFragment);
		}

		if (aboutFragment == null) {
			aboutFragment = new MatchIntroFragment();
			fragmentList.add(aboutFragment);
		}

		tabTitleList = new ArrayList();

		// The branches differ only in which title array fills tabTitleList; the adapter always
		// receives the same fragment list.
		if (languageIndex == 0) {
			tabTitleList.addAll(Arrays.asList(englishTabTitles));
			pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
					fragmentList, tabTitleList);

		} else {
			tabTitleList.addAll(Arrays.asList(chineseTabTitles));
			pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
					fragmentList, tabTitleList);
		}

		pager.setAdapter(pagerAdapter);

	}

	/**
	 * The screen size is stored in the static fields here, and showLanguageDialog later sizes its
	 * window from screenWidth.
	 */
	private void setupLanguageButton() {
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;
		languageButton = (Button) findViewById(R.id.duoxuan);

		if (languageIndex == 0) {
			languageButton
					.setBackgroundResource(R.drawable.siysl_language_english);
		} else {
			languageButton
					.setBackgroundResource(R.drawable.siysl_language_chinese);
		}

		languageButton.setOnClickListener(new RefreshClickListener2(this));
	}

	/**
	 * Tabs stretch to share the full width. Sizes are converted to pixels with the current display
	 * metrics: underline 0 dp, indicator 4 dp and text 16 sp, so at a density of 3.0 the indicator
	 * is 12 px. A colour of 0 is fully transparent ARGB.
	 */
	private void setupTabStrip() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(0);
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 0, displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
		tabStrip.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
		tabStrip.setIndicatorColor(0);
		tabStrip.setSelectedTextColor(tabSelectedColor);
		tabStrip.setTabBackground(0);
		tabStrip.setTabTextColor(tabTextColor);
	}

	/**
	 * Inflates a new dialog view on every call and replaces languageDialog and languageDialogView,
	 * so each call creates a fresh dialog. The click listeners are attached after show(), and each
	 * holds this activity.
	 */
	final void showLanguageDialog() {
		LayoutInflater alertView = getLayoutInflater();
		languageDialogView = alertView
				.inflate(R.layout.languagedialog_view, null);
		LinearLayout chinese_language = (LinearLayout) languageDialogView
				.findViewById(R.id.chinese_language);
		LinearLayout english_language = (LinearLayout) languageDialogView
				.findViewById(R.id.english_language);
		LinearLayout cancel_language = (LinearLayout) languageDialogView
				.findViewById(R.id.cancel_language);
		languageDialog = new Dialog(ProductsActivity2.this,
				R.style.myDialogTheme);
		languageDialog.setContentView(languageDialogView);
		Window dialogWindow = languageDialog.getWindow();

		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		// Three quarters of the stored screen width, truncated; for example, 1080 px gives 810 px.
		params.width = (int) (screenWidth * 0.75);
		dialogWindow.setAttributes(params);
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
		languageDialog.show();
		// Fetched here and not in onCreate, so this field stays null until the dialog has been
		// shown once.
		localBroadcastManager = LocalBroadcastManager
				.getInstance(getApplicationContext());

		chinese_language
				.setOnClickListener(new ChineseLanguageClickListener(this));
		english_language
				.setOnClickListener(new EnglishLanguageClickListener(this));
		cancel_language.setOnClickListener(new DismissClickListener2(this));
	}

}
