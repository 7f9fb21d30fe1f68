package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.HomeActivity;
import com.ixvitro.yldsports.ProductsAndPersonalTabTest;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ProductListsTest extends AppTestBase {

	/** 20 more coaches (ids 1101-1120, area 宝山区) so that the coach list fills more than one page of 20. */
	@Before
	public void addCoaches() {
		if (server.store().find("products", "product_id", "1101") != null) {
			return; // an earlier test of this class added them to the same server
		}
		for (int id = 1101; id <= 1120; id++) {
			JsonObject coach = new JsonObject();
			coach.addProperty("product_id", id);
			coach.addProperty("product_type", 6);
			coach.addProperty("product_name", "宝山教练" + id);
			coach.addProperty("product_area", "宝山区");
			server.store().add("products", coach);
		}
	}

	@After
	public void clearLocation() {
		System.clearProperty("yldsports.location");
	}

	/** Presses a home shortcut and opens the screen it starts. */
	private static <T extends android.app.Activity> T openFromHome(int shortcut) {
		HomeActivity home = launch(ProductsAndPersonalTabTest.openTab(R.id.main_tab_home));
		clickAfterGuard(home.findViewById(shortcut));
		return launch(waitForStarted(home));
	}

	/** Picks a label in the drop-down list that shows. */
	static void pickInPopup(String label) {
		waitFor("the drop-down list", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		pick((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.childcategory), label);
	}

	static String names(List<?> items) {
		StringBuilder s = new StringBuilder();
		for (Object item : items) {
			s.append(s.length() == 0 ? "" : ",").append(((ActivityItem) item).getName());
		}
		return s.toString();
	}

	@Test
	public void theCoachListFollowsTheLocationAndItemTabsAndARowOpensItsProduct() {
		ClassifyActivity coaches = openFromHome(R.id.jiaolian);
		assertEquals("教练", coaches.titleView.getText().toString());
		waitFor("the coaches", () -> coaches.resultList.size() == 20);

		clickAfterGuard(coaches.latestView);
		pickInPopup("闵行区");
		waitFor("the coaches in 闵行区", () -> "游泳私人教练".equals(names(coaches.resultList)));
		assertEquals("闵行区", coaches.latestView.getText().toString());

		coaches.listView.performItemClick(null, 1, 1);
		Intent detail = shadowOf(coaches).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("21", detail.getStringExtra("product_id"));
	}

	@Test
	public void eachHomeShortcutListsTheProductsOfItsType() {
		int[] shortcuts = { R.id.linear_icon3, R.id.weekend_more, R.id.tiyan };
		String[][] expected = { { "2", "旅游", "杭州亲子骑行两日游,三亚冲浪五日营,北京奥运场馆研学" },
				{ "4", "活动", "亲子迷你马拉松,少儿足球邀请赛,亲子飞盘体验日,少儿足球周末联赛,青少年游泳锦标赛,少儿定向越野赛,游泳嘉年华,2019春季篮球联赛" },
				{ "7", "冬夏令营", "足球夏令营（七天）,游泳冬令营,篮球夏令营,户外探险营" } };
		for (int i = 0; i < shortcuts.length; i++) {
			ClassifyActivity list = openFromHome(shortcuts[i]);
			assertEquals(expected[i][0], list.type);
			assertEquals(expected[i][1], list.titleView.getText().toString());
			String names = expected[i][2];
			waitFor("the products of type " + expected[i][0], () -> names.equals(names(list.resultList)));
		}
	}

	@Test
	public void theSortTabOrdersTheCampsByPriceOrByDistanceFromHere() {
		System.setProperty("yldsports.location", "31.19,121.44");
		ClassifyActivity camps = openFromHome(R.id.tiyan);
		waitFor("the camps", () -> camps.resultList.size() == 4);
		waitFor("the location", () -> !camps.coordinates.isEmpty());

		clickAfterGuard(camps.pinglunView);
		pickInPopup("价格");
		waitFor("the camps by price", () -> "游泳冬令营,户外探险营,篮球夏令营,足球夏令营（七天）".equals(names(camps.resultList)));
		assertEquals("价格", camps.pinglunView.getText().toString());

		clickAfterGuard(camps.pinglunView);
		pickInPopup("距离");
		waitFor("the camps by distance", () -> "篮球夏令营,游泳冬令营,足球夏令营（七天）,户外探险营".equals(names(camps.resultList)));
		View row = camps.listAdapter.getView(0, null, camps.listView);
		assertEquals("1.2km", ((TextView) row.findViewById(R.id.address)).getText().toString());
	}

	@Test
	public void pullingUpLoadsTheNextPageAndAFilterWithoutProductsSaysSo() {
		ClassifyActivity coaches = openFromHome(R.id.jiaolian);
		waitFor("the first page", () -> coaches.resultList.size() == 20);
		refreshListener(coaches.listRefreshView).onPullUpToRefresh(coaches.listRefreshView);
		waitFor("the second page", () -> coaches.resultList.size() == 22);
		assertEquals("宝山教练1120", ((ActivityItem) coaches.resultList.get(21)).getName());

		clickAfterGuard(coaches.latestView);
		pickInPopup("浦东新区");
		waitFor("the coaches in 浦东新区", () -> coaches.resultList.size() == 1);
		assertEquals(View.GONE, coaches.emptyLayout.getVisibility());
		clickAfterGuard(coaches.jiageView);
		pickInPopup("游泳");
		waitFor("no coach", () -> coaches.resultList.isEmpty());
		assertEquals(View.VISIBLE, coaches.emptyLayout.getVisibility());
		assertEquals("暂无相关数据", coaches.emptyGgView.getText().toString());
	}

	@Test
	public void aTypedOrPickedKeywordListsTheProductsFound() {
		SearchActivity search = openFromHome(R.id.chaxue);
		waitFor("the hot keywords", () -> search.keywordGridView.getCount() == 3);

		search.searchEditText.setText("网球");
		search.searchButton.performClick();
		ClassifyActivity found = launch(shadowOf(search).getNextStartedActivity());
		assertEquals("网球", found.searchContent);
		waitFor("the tennis products", () -> "青少年网球私教课,成人网球入门".equals(names(found.resultList)));

		View keyword = search.keywordGridView.getAdapter().getView(1, null, search.keywordGridView);
		search.keywordGridView.performItemClick(keyword, 1, 1);
		ClassifyActivity camps = launch(shadowOf(search).getNextStartedActivity());
		waitFor("the camps found", () -> "足球夏令营（七天）,篮球夏令营".equals(names(camps.resultList)));
		camps.listView.performItemClick(null, 2, 2);
		assertEquals("24", shadowOf(camps).getNextStartedActivity().getStringExtra("product_id"));
	}

	@Test
	public void anEmptyKeywordOrOneWithSymbolsIsRefusedAndAKeywordWithoutProductsSaysSo() {
		SearchActivity search = openFromHome(R.id.chaxue);
		search.searchEditText.setText("  ");
		search.searchButton.performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		search.searchEditText.setText("足球!");
		search.searchButton.performClick();
		assertEquals("搜索内容不能包含特殊字符", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());

		search.searchEditText.setText("冰球");
		search.searchButton.performClick();
		ClassifyActivity found = launch(shadowOf(search).getNextStartedActivity());
		waitFor("the empty result", () -> found.emptyLayout.getVisibility() == View.VISIBLE);
		assertEquals("冰球", found.emptyTextView.getText().toString());
		assertTrue(found.resultList.isEmpty());
	}

	@Test
	public void theSearchHistoryKeepsEachSearchToRepeatOrDelete() {
		ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
		SearchActivity search = controller.get();
		ListView history = search.historyListView;
		assertEquals(1, history.getCount());
		TextView none = (TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.lishh);
		assertEquals("暂无搜索历史", none.getText().toString());

		for (String keyword : new String[] { "游泳", "网球" }) {
			search.searchEditText.setText(keyword);
			search.searchButton.performClick();
			shadowOf(search).getNextStartedActivity();
		}
		controller.pause().resume();
		assertEquals(2, history.getCount());
		View latest = history.getAdapter().getView(0, null, history);
		assertEquals("网球", ((TextView) latest.findViewById(R.id.lishh)).getText().toString());

		latest.findViewById(R.id.lishh).performClick();
		ClassifyActivity found = launch(shadowOf(search).getNextStartedActivity());
		waitFor("the tennis products", () -> found.resultList.size() == 2);

		latest.findViewById(R.id.deleteh).performClick();
		assertEquals(1, history.getCount());
		View left = history.getAdapter().getView(0, null, history);
		assertEquals("游泳", ((TextView) left.findViewById(R.id.lishh)).getText().toString());
		left.findViewById(R.id.deleteh).performClick();
		assertEquals("暂无搜索历史", ((TextView) history.getAdapter().getView(0, null, history)
				.findViewById(R.id.lishh)).getText().toString());
	}

	@Test
	public void aSearchThatEndsAnotherIsKeptAndDeletedOnItsOwn() {
		ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
		SearchActivity search = controller.get();
		for (String keyword : new String[] { "网球", "球" }) {
			search.searchEditText.setText(keyword);
			search.searchButton.performClick();
		}
		controller.pause().resume();
		ListView history = search.historyListView;
		assertEquals(2, history.getCount());
		history.getAdapter().getView(0, null, history).findViewById(R.id.deleteh).performClick();
		assertEquals(1, history.getCount());
		assertEquals("网球", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.lishh)).getText()
				.toString());
	}
}
