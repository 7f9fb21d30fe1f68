package com.ixvitro.yldsports.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.ProductsAndPersonalTabTest;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.Activity.AdvertisementDeatilActivity;
import com.ixvitro.yldsports.Activity.MatchNewsDetailsActivity;
import com.ixvitro.yldsports.Activity.ProductsActivity2;
import com.ixvitro.yldsports.Activity.SelectActivity;
import com.ixvitro.yldsports.util.bean.ADBeans;
import com.ixvitro.yldsports.util.bean.ThemeBean;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.util.KeyValueList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/** The league section (SIYSL): the hub and its languages, the match schedule, the news, the introduction. */
@Config(shadows = LeagueHubTest.ShadowFragmentTabHost.class)
public class LeagueHubTest extends AppTestBase {

	/**
	 * Robolectric's TabHost looks its TabWidget up in the Activity, where a FragmentTabHost inside a fragment's view
	 * being made isn't yet; Android's returns the one setup() found in the TabHost itself.
	 */
	@Implements(TabHost.class)
	public static class ShadowFragmentTabHost extends ShadowTabHost {
		@Implementation
		@Override
		protected TabWidget getTabWidget() {
			return (TabWidget) realView.findViewById(android.R.id.tabs);
		}
	}

	@Before
	public void noCategoriesChosen() {
		IncoolApplication.setSelectedSparseArray(null);
		IncoolApplication.setPendingSparseArray(null);
	}

	/** From the launcher: products tab, the subject "SIYSL", the league hub. */
	static ProductsActivity2 openHub() {
		ThemeActivity subjects = launch(ProductsAndPersonalTabTest.openTab(R.id.main_tab_products));
		ListView list = ((PullToRefreshListView) subjects.findViewById(R.id.id_special_listview)).getRefreshableView();
		int[] siysl = new int[1];
		waitFor("the subject SIYSL", () -> (siysl[0] = siysl(subjects.items)) >= 0);
		list.performItemClick(null, siysl[0] + 1, siysl[0] + 1);
		return launch(shadowOf(subjects).getNextStartedActivity());
	}

	private static int siysl(List<?> subjects) {
		for (int i = 0; i < subjects.size(); i++) if ("SIYSL".equals(((ThemeBean) subjects.get(i)).getSubject_name())) return i;
		return -1;
	}

	/** The hub's page (0 matches ... 5 about), shown. */
	@SuppressWarnings("unchecked")
	static <T extends Fragment> T page(ProductsActivity2 hub, int index) {
		((ViewPager) hub.findViewById(R.id.pager)).setCurrentItem(index);
		waitFor("page " + index, () -> true);
		return (T) hub.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, new FrameLayout(list.getContext()));
	}

	static String webContent(View web) {
		return shadowOf((WebView) web).getLastLoadDataWithBaseURL().data;
	}

	/** Taps a choice of the hub's language dialog (R.id.chinese_language / english_language). */
	static void chooseLanguage(ProductsActivity2 hub, int choice) {
		hub.findViewById(R.id.duoxuan).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(choice).performClick();
		waitFor("the language dialog closed", () -> !dialog.isShowing());
	}

	private static List<String> titles(ProductsActivity2 hub) {
		PagerAdapter pages = ((ViewPager) hub.findViewById(R.id.pager)).getAdapter();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < pages.getCount(); i++) titles.add(pages.getPageTitle(i).toString());
		return titles;
	}

	@Test
	public void theHubSwitchesEveryPageBetweenChineseAndEnglish() {
		ProductsActivity2 hub = openHub();
		assertEquals(List.of("比赛", "新闻", "积分", "队伍", "照片", "联赛介绍"), titles(hub));
		MatchAgendaFragment agenda = page(hub, 0);
		waitFor("today's matches", () -> agenda.groupList.size() == 1);
		MatchNewsFragment news = page(hub, 1);
		ListView newsList = news.listView.getRefreshableView();
		waitFor("the news", () -> news.newsList.size() == 3);
		MatchIntroFragment intro = page(hub, 5);
		waitFor("the introduction", () -> intro.article != null);
		assertEquals("今日", text(agenda.getView(), R.id.id_today));
		assertEquals("SIYSL秋季联赛开幕", text(row(newsList, 1), R.id.id_news_list_title));
		assertEquals("关于SIYSL", text(intro.getView(), R.id.id_match_title));

		chooseLanguage(hub, R.id.english_language);
		assertEquals(List.of("Matches", "News", "Stats", "Teams", "Gallery", "About SIYSL"), titles(hub));
		assertEquals("Today", text(agenda.getView(), R.id.id_today));
		assertEquals("Favorite", text(agenda.getView(), R.id.id_attention));
		View match = row((ListView) row(agenda.listView, 0).findViewById(R.id.listtrain), 0);
		assertEquals("Pudong U10", text(match, R.id.tv_qiu_1));
		assertEquals("U10-Group A", text(match, R.id.ompetition));
		assertEquals("SIYSL autumn season kicks off", text(row(newsList, 1), R.id.id_news_list_title));
		assertEquals("About SIYSL", text(intro.getView(), R.id.id_match_title));
		assertTrue(webContent(intro.getView().findViewById(R.id.id_match_intro_webview)).contains("Shanghai International Youth Soccer League"));
		assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
				.getInt("language_options", -1));

		chooseLanguage(hub, R.id.chinese_language);
		assertEquals("比赛", titles(hub).get(0));
		assertEquals("今日", text(agenda.getView(), R.id.id_today));
		assertEquals("关于SIYSL", text(intro.getView(), R.id.id_match_title));
		assertEquals(1, IncoolApplication.getLanguage());
	}

	@Test
	public void theScheduleShowsTodaysMatchesWithTheWeatherUnderTheBanner() {
		MatchAgendaFragment agenda = page(openHub(), 0);
		waitFor("today's matches and their weather", () -> agenda.groupList.size() == 1 && !agenda.itemList.isEmpty());
		ViewPager banner = (ViewPager) agenda.getView().findViewById(R.id.viewPager);
		assertEquals(2, banner.getAdapter().getCount());

		View today = row(agenda.listView, 0);
		assertEquals(LocalDate.now().toString(), text(today, R.id.itme));
		assertEquals(View.VISIBLE, today.findViewById(R.id.weather).getVisibility());
		assertEquals("18℃", text(today, R.id.tmp));
		assertEquals("55", text(today, R.id.aqi));
		assertEquals("32", text(today, R.id.pm25));
		ListView matches = (ListView) today.findViewById(R.id.listtrain);
		assertEquals(1, matches.getAdapter().getCount());
		View match = row(matches, 0);
		assertEquals("浦东U10", text(match, R.id.tv_qiu_1));
		assertEquals("静安U10", text(match, R.id.tv_qiu_2));
		assertEquals("U10-A组", text(match, R.id.ompetition));
		assertEquals("16:00", text(match, R.id.itme));
	}

	@Test
	public void theResultsAndScheduleTabsGroupTheMatchesByDay() {
		MatchAgendaFragment agenda = page(openHub(), 0);
		waitFor("today's matches", () -> agenda.groupList.size() == 1);

		agenda.getView().findViewById(R.id.id_result).performClick();
		waitFor("the results", () -> agenda.groupList.size() == 2);
		View lastWeek = row(agenda.listView, 0);
		assertEquals(LocalDate.now().minusDays(7).toString(), text(lastWeek, R.id.itme));
		assertEquals(View.GONE, lastWeek.findViewById(R.id.weather).getVisibility());
		ListView matches = (ListView) lastWeek.findViewById(R.id.listtrain);
		assertEquals(2, matches.getAdapter().getCount());
		View latest = row(matches, 0);
		assertEquals("徐汇U10", text(latest, R.id.tv_qiu_1));
		assertEquals("静安U10", text(latest, R.id.tv_qiu_2));
		assertEquals("0", text(latest, R.id.the_score_1));
		assertEquals("1", text(latest, R.id.the_score_2));
		assertEquals(LocalDate.now().minusDays(14).toString(), text(row(agenda.listView, 1), R.id.itme));

		agenda.getView().findViewById(R.id.id_agenda).performClick();
		waitFor("the schedule", () -> agenda.groupList.size() == 2
				&& LocalDate.now().plusDays(7).toString().equals(((KeyValueList) agenda.groupList.get(1)).getKey()));
		View next = row((ListView) row(agenda.listView, 1).findViewById(R.id.listtrain), 0);
		assertEquals("徐汇U10", text(next, R.id.tv_qiu_1));
		assertEquals(View.VISIBLE, next.findViewById(R.id.zhuantai).getVisibility());
		assertEquals(View.GONE, next.findViewById(R.id.zhuantai_L).getVisibility());
	}

	/** Opens the filter from a league page's "筛选", ticks categories (group row, tag) and saves. */
	static void filter(ProductsActivity2 hub, View page, int[]... tags) {
		page.findViewById(R.id.id_select).performClick();
		SelectActivity select = launch(shadowOf(hub).getNextStartedActivity());
		ListView groups = (ListView) select.findViewById(R.id.select_listview);
		waitFor("the categories", () -> groups.getChildCount() == 2);
		for (int[] tag : tags) {
			((ViewGroup) groups.getChildAt(tag[0]).findViewById(R.id.id_flowlayout)).getChildAt(tag[1]).performClick();
			waitFor("the choice shown", () -> true);
		}
		select.findViewById(R.id.select_save).performClick();
		assertTrue(select.isFinishing());
	}

	@Test
	public void theCategoryFilterNarrowsTheScheduleAndAnEmptyDayShowsTheNoDataView() {
		ProductsActivity2 hub = openHub();
		MatchAgendaFragment agenda = page(hub, 0);
		waitFor("today's matches", () -> agenda.groupList.size() == 1);
		agenda.getView().findViewById(R.id.id_agenda).performClick();
		waitFor("the schedule", () -> agenda.groupList.size() == 2);

		filter(hub, agenda.getView(), new int[] { 0, 1 });
		waitFor("U10 group B's schedule", () -> agenda.groupList.size() == 1);
		assertEquals(LocalDate.now().plusDays(3).toString(), ((KeyValueList) agenda.groupList.get(0)).getKey());
		View match = row((ListView) row(agenda.listView, 0).findViewById(R.id.listtrain), 0);
		assertEquals("静安U10二队", text(match, R.id.tv_qiu_1));
		assertEquals("U10-B组", text(match, R.id.ompetition));

		agenda.getView().findViewById(R.id.id_today).performClick();
		waitFor("no match today", () -> agenda.groupList.isEmpty());
		assertEquals(View.VISIBLE, agenda.noDataView.getVisibility());
		assertEquals("暂无信息,敬请期待", text(agenda.getView(), R.id.no_data_tv));
	}

	@Test
	public void theFilterKeepsTheTagsOfEachCategory() {
		ProductsActivity2 hub = openHub();
		MatchAgendaFragment agenda = page(hub, 0);
		waitFor("today's matches", () -> agenda.groupList.size() == 1);
		agenda.getView().findViewById(R.id.id_result).performClick();
		waitFor("the results", () -> agenda.groupList.size() == 2);

		// U10 group B, then U12 group A
		filter(hub, agenda.getView(), new int[] { 0, 1 }, new int[] { 1, 0 });
		waitFor("the results of both groups", () -> !agenda.groupList.isEmpty()
				&& LocalDate.now().minusDays(3).toString().equals(((KeyValueList) agenda.groupList.get(0)).getKey()));
		assertEquals(2, agenda.groupList.size());
		assertEquals(LocalDate.now().minusDays(7).toString(), ((KeyValueList) agenda.groupList.get(1)).getKey());
	}

	@Test
	public void theFilterCanLimitTheScheduleToADateRange() {
		ProductsActivity2 hub = openHub();
		MatchAgendaFragment agenda = page(hub, 0);
		waitFor("today's matches", () -> agenda.groupList.size() == 1);
		agenda.getView().findViewById(R.id.id_agenda).performClick();
		waitFor("the schedule", () -> agenda.groupList.size() == 2);

		agenda.getView().findViewById(R.id.id_select).performClick();
		SelectActivity select = launch(shadowOf(hub).getNextStartedActivity());
		CheckBox allDates = (CheckBox) select.findViewById(R.id.select_checkbox);
		assertTrue(allDates.isChecked());
		allDates.performClick();
		LocalDate from = LocalDate.now().plusDays(1), to = LocalDate.now().plusDays(10);
		pickDate(select, R.id.select_start_date, from);
		pickDate(select, R.id.select_end_date, to);
		assertEquals(from.toString(), text(select.getWindow().getDecorView(), R.id.select_start_date));
		select.findViewById(R.id.select_save).performClick();

		waitFor("the matches of those days", () -> agenda.groupList.size() == 1);
		assertEquals(LocalDate.now().plusDays(7).toString(), ((KeyValueList) agenda.groupList.get(0)).getKey());
	}

	private static void pickDate(Activity activity, int field, LocalDate date) {
		activity.findViewById(field).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("the date set", () -> true);
	}

	@Test
	public void theNewsListOpensAnArticle() {
		ProductsActivity2 hub = openHub();
		MatchNewsFragment news = page(hub, 1);
		ListView list = news.listView.getRefreshableView();
		waitFor("the news", () -> news.newsList.size() == 3);
		View latest = row(list, 0);
		assertEquals("浦东U10主场大胜", text(latest, R.id.id_news_list_title));
		assertEquals("王小明上演帽子戏法，浦东U10以3比1取胜。", text(latest, R.id.id_news_list_des));

		list.performItemClick(latest, 1, 1);
		MatchNewsDetailsActivity article = launch(shadowOf(hub).getNextStartedActivity());
		waitFor("the article", () -> !text(article.getWindow().getDecorView(), R.id.news_details_title).isEmpty());
		assertEquals("浦东U10主场大胜", text(article.getWindow().getDecorView(), R.id.news_details_title));
		assertEquals("2026-09-20 18:00:00", text(article.getWindow().getDecorView(), R.id.news_details_date));
		assertEquals("<p>王小明上演帽子戏法，浦东U10以3比1取胜。</p>", webContent(article.findViewById(R.id.news_details_webview)));
	}

	@Test
	public void theIntroductionShowsTheLeagueArticleAndItsAdsOpenTheirPage() {
		ProductsActivity2 hub = openHub();
		MatchIntroFragment intro = page(hub, 5);
		waitFor("the introduction and its ads", () -> intro.article != null && intro.banners.size() == 2);
		assertEquals("关于SIYSL", text(intro.getView(), R.id.id_match_title));
		assertEquals("2026-08-01 09:00:00", text(intro.getView(), R.id.id_match_sub_title));
		assertTrue(webContent(intro.getView().findViewById(R.id.id_match_intro_webview)).contains("上海国际青少年足球联赛"));
		assertEquals(2, ((ViewGroup) intro.getView().findViewById(R.id.id_tabs)).getChildCount());

		Fragment shown = intro.getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.id_match_intro_viewPager + ":" + intro.bannerPager.getCurrentItem());
		shown.getView().findViewById(R.id.id_imageview).performClick();
		Intent opened = shadowOf(hub).getNextStartedActivity();
		assertEquals(4, ((ADBeans) opened.getSerializableExtra("advertisement_deatils")).getAds_id());
		AdvertisementDeatilActivity page = launch(opened);
		assertEquals(server.baseUrl() + "/static/img/siysl_ad4.png",
				shadowOf((WebView) page.findViewById(R.id.id_advertisement_webview)).getLastLoadedUrl());

		// a volume key leaves the page open, back closes it
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(page.isFinishing());
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}
}
