package com.ixvitro.yldsports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvitro.yldsports.Activity.ChildrensTrainingActivity;
import com.ixvitro.yldsports.Activity.ClassifyActivity;
import com.ixvitro.yldsports.Activity.CrowdFundedActivity;
import com.ixvitro.yldsports.Activity.CrowdFundedDeatilsActivity;
import com.ixvitro.yldsports.Activity.ExerciseDeatilActivity;
import com.ixvitro.yldsports.Activity.ExerciseThemeActivity;
import com.ixvitro.yldsports.Activity.MySpecialActivity;
import com.ixvitro.yldsports.Activity.ProductDetailsActivity;
import com.ixvitro.yldsports.Activity.ScreeningActivity;
import com.ixvitro.yldsports.Activity.SpecialitmeActivity;
import com.ixvitro.yldsports.Activity.ThemeDetailsActivity;
import com.ixvitro.yldsports.library.PullToRefreshGridView;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The experience page, the points mall, and the promoted items of the home feed. */
public class ProductPagesTest extends AppTestBase {

	/** An ad of each target: {target, key, value}; a JSON value is sent as an object. */
	private static final String[][] TARGETS = { { "product", "productid", "1001" },
			{ "productlist", "productfilter", "{\"producttype\":\"7\",\"location\":\"浦东新区\"}" },
			{ "specialtopic", "specialtopicurl", "/static/special/1001.html" }, { "topic", "topicid", "1001" },
			{ "activity", "activityid", "1001" },
			{ "activitylist", "activityfilter", "{\"category_id\":\"2\",\"location\":\"徐汇区\",\"sort\":\"1\"}" },
			{ "subject", "subjectid", "3" }, { "subjectlist", null, null }, { "zc", "zcid", "1001" },
			{ "zclist", null, null }, { "zcshare", "zcshareurl", "/static/zc/1001/share.html" } };

	/** The ads of every target at the end of the recommended list (ids 1001-1011) and of the banner (1021-1031). */
	@Before
	public void addAdsOfEveryTarget() {
		if (server.store().find("ads", "ads_id", "1001") != null) {
			return; // an earlier test of this class added them to the same server
		}
		for (int i = 0; i < TARGETS.length; i++) {
			for (String position : new String[] { "RB", "AllAdvertisedProduct" }) {
				JsonObject ad = new JsonObject();
				ad.addProperty("ads_id", (position.equals("RB") ? 1001 : 1021) + i);
				ad.addProperty("_position", position);
				ad.addProperty("ads_avatar", "/static/img/ad" + TARGETS[i][0] + ".png");
				ad.addProperty("adstarget", TARGETS[i][0]);
				if (TARGETS[i][1] != null && TARGETS[i][2].startsWith("{")) {
					ad.add(TARGETS[i][1], JsonParser.parseString(TARGETS[i][2]));
				} else if (TARGETS[i][1] != null) {
					ad.addProperty(TARGETS[i][1], TARGETS[i][2]);
				}
				server.store().add("ads", ad);
			}
		}
	}

	private static HomeActivity openHome() {
		HomeActivity home = launch(ProductsAndPersonalTabTest.openTab(R.id.main_tab_home));
		waitFor("the banner", () -> home.slideShowView.adList.size() == 3 + TARGETS.length);
		return home;
	}

	private static String names(List<?> items) {
		StringBuilder s = new StringBuilder();
		for (Object item : items) {
			s.append(s.length() == 0 ? "" : ",").append(((ActivityItem) item).getName());
		}
		return s.toString();
	}

	private static void pickInPopup(AuditionActivity events, String label) {
		waitFor("the drop-down list", () -> events.popupWindow != null && events.popupWindow.isShowing());
		pick(events.childCategoryList, label);
	}

	private static void assertOpens(Class<?> screen, String extra, String value, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		if (extra != null) {
			assertEquals(extra, value, intent.getStringExtra(extra));
		}
	}

	@Test
	public void theExperiencePageNarrowsByItsTabsAndARowOpensItsProduct() {
		AuditionActivity events = Robolectric.buildActivity(AuditionActivity.class).setup().get();
		waitFor("the events", () -> events.dataList.size() == 8);

		events.zueixinText.performClick();
		pickInPopup(events, "浦东新区");
		waitFor("the events in 浦东新区", () -> "亲子迷你马拉松,少儿足球邀请赛,少儿定向越野赛".equals(names(events.dataList)));
		assertEquals("浦东新区", events.zueixinText.getText().toString());

		events.priceValueText.performClick();
		pickInPopup(events, "定向越野");
		waitFor("the orienteering events", () -> "少儿定向越野赛".equals(names(events.dataList)));
		events.salesText.performClick();
		pickInPopup(events, "小学");
		waitFor("no event", () -> events.dataList.isEmpty());
		assertEquals(View.VISIBLE, events.emptyLayout.getVisibility());
		events.salesText.performClick();
		pickInPopup(events, "所有年龄");
		waitFor("the orienteering event again", () -> events.dataList.size() == 1);

		events.listView.performItemClick(null, 1, 1);
		Intent detail = shadowOf(events).getNextStartedActivity();
		assertOpens(ProductDetailsActivity.class, "product_id", "1002", detail);
		assertEquals("活动", detail.getStringExtra("title"));
	}

	@Test
	public void theAdvancedFilterOffersTheAreasAndTheVendorsAndAppliesThePick() {
		ActivityController<AuditionActivity> controller = Robolectric.buildActivity(AuditionActivity.class).setup();
		AuditionActivity events = controller.get();
		waitFor("the events", () -> events.dataList.size() == 8);

		events.priceLayout.performClick();
		Intent areas = shadowOf(events).getNextStartedActivity();
		assertEquals("plocations", areas.getStringExtra("mark"));
		events.movementLayout.performClick();
		controller.pause();
		ScreeningActivity screening = launch(shadowOf(events).getNextStartedActivity());
		ListView vendors = (ListView) screening.findViewById(R.id.vendor_list);
		waitFor("the vendors", () -> vendors.getCount() == 3);
		assertEquals("机构", ((TextView) screening.findViewById(R.id.project_title)).getText().toString());
		pick(vendors, "星辰体育俱乐部");
		assertEquals(true, screening.isFinishing());
		assertEquals("101", events.getSharedPreferences("screenInfo", Context.MODE_PRIVATE).getString("vendorId", ""));

		controller.resume();
		events.determineText.performClick();
		waitFor("the events of 星辰体育俱乐部", () -> "少儿足球邀请赛,亲子飞盘体验日,少儿足球周末联赛".equals(names(events.dataList)));
	}

	@Test
	public void theMallListsThePointsProductsAndARowOpensItsProduct() {
		IntegralActivity mall = Robolectric.buildActivity(IntegralActivity.class).setup().get();
		waitFor("the mall products", () -> mall.items.size() == 3);
		assertEquals("运动水壶,儿童足球,游泳镜套装", names(mall.items));
		GridView grid = ((PullToRefreshGridView) mall.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
		View row = grid.getAdapter().getView(1, null, grid);
		assertEquals("积分：1200", ((TextView) row.findViewById(R.id.xianjia)).getText().toString());

		grid.performItemClick(row, 1, 1);
		Intent detail = shadowOf(mall).getNextStartedActivity();
		assertOpens(ProductDetailsActivity.class, "product_id", "18", detail);
		assertEquals("商城", detail.getStringExtra("title"));
	}

	@Test
	public void eachAdSlotOfTheHomeFeedOpensItsAd() {
		HomeActivity home = openHome();
		int[] products = { R.id.linear_icon1, R.id.weekend_img1, R.id.weekend_img2, R.id.weekend_img3, R.id.life_img1,
				R.id.life_img2 };
		String[] productIds = { "22", "14", "15", "16", "11", "12" };
		for (int i = 0; i < products.length; i++) {
			clickAfterGuard(home.findViewById(products[i]));
			assertOpens(ProductDetailsActivity.class, "product_id", productIds[i], waitForStarted(home));
		}
		int[] lists = { R.id.linear_icon2, R.id.life_Swimming_img1, R.id.life_Swimming_img2, R.id.life_Swimming_img3,
				R.id.life_Swimming_img4, R.id.life_Swimming_img5, R.id.life_Swimming_img6 };
		String[] items = { "游泳", "游泳", "篮球", "足球", "击剑", "网球", "舞蹈" };
		for (int i = 0; i < lists.length; i++) {
			clickAfterGuard(home.findViewById(lists[i]));
			assertOpens(ChildrensTrainingActivity.class, "item", items[i], shadowOf(home).getNextStartedActivity());
		}
		afterGuard();
		home.trainList.performItemClick(null, 0, 0);
		assertOpens(ProductDetailsActivity.class, "product_id", "1", waitForStarted(home));
	}

	/** Turns the banner to the slide and clicks it. */
	private static void clickSlide(HomeActivity home, int index) {
		afterGuard();
		((ViewPager) home.slideShowView.findViewById(R.id.viewPager)).setCurrentItem(index, false);
		((View) home.slideShowView.pageViews.get(index)).performClick();
	}

	/** Checks the screen that an ad of TARGETS[i] opened, with the extras that screen reads. */
	private static void assertOpensTarget(int i, HomeActivity home) {
		Intent intent = waitForStarted(home);
		switch (TARGETS[i][0]) {
		case "product":
			assertOpens(ProductDetailsActivity.class, "product_id", "1001", intent);
			assertEquals("4", intent.getStringExtra("type"));
			assertEquals("活动", intent.getStringExtra("title"));
			assertEquals("￥160.00", intent.getStringExtra("productmarketprice"));
			break;
		case "productlist":
			assertOpens(ClassifyActivity.class, "producttype", "7", intent);
			assertEquals("Hometab", intent.getStringExtra("Hometab"));
			assertEquals("浦东新区", intent.getStringExtra("location"));
			assertEquals("冬夏令营", intent.getStringExtra("title"));
			break;
		case "specialtopic":
			assertOpens(MySpecialActivity.class, "ads_externalproductid", server.baseUrl() + "/static/special/1001.html", intent);
			break;
		case "topic":
			assertOpens(SpecialitmeActivity.class, "articles_title", "冬季运动安全指南", intent);
			assertEquals("2026-12-5 9:30", intent.getStringExtra("articles_publishtime"));
			assertEquals("YLD Sports", intent.getStringExtra("articles_publisher"));
			break;
		case "activity":
			assertOpens(ExerciseDeatilActivity.class, "activity_id", "1001", intent);
			break;
		case "activitylist":
			assertOpens(ExerciseThemeActivity.class, null, null, intent);
			SharedPreferences filters = home.getSharedPreferences("screenInfo", Context.MODE_PRIVATE);
			assertEquals("徐汇区", filters.getString("location", ""));
			assertEquals("2", filters.getString("category_id", ""));
			assertEquals("1", filters.getString("sort", ""));
			break;
		case "subject":
			assertOpens(ThemeDetailsActivity.class, "subject_id", "3", intent);
			break;
		case "subjectlist":
			assertOpens(ExerciseThemeActivity.class, "ThemeFragmentTab", "ThemeFragmentTab", intent);
			break;
		case "zc":
			assertOpens(CrowdFundedDeatilsActivity.class, "zc_id", "1001", intent);
			break;
		case "zclist":
			assertOpens(CrowdFundedActivity.class, null, null, intent);
			break;
		default:
			assertOpens(MySpecialActivity.class, "ads_externalproductid", server.baseUrl() + "/static/zc/1001/share.html", intent);
		}
	}

	@Test
	public void aRecommendedAdOfEachTargetOpensItsScreenAndAPromotedListShowsItsProducts() {
		HomeActivity home = openHome();
		// the recommended list shows 6 ads; pulling up loads 5 more each time, up to the ads of every target
		for (int size = 11; size <= 8 + TARGETS.length + 5; size += 5) {
			new HomePullRefreshListener(home).onPullUpToRefresh(home.refreshScrollView);
			int expected = Math.min(size, 8 + TARGETS.length);
			waitFor("more recommended ads", () -> home.recommendList.size() == expected);
		}
		for (int i = 0; i < TARGETS.length; i++) {
			afterGuard();
			home.trainList.performItemClick(null, 8 + i, 8 + i);
			assertOpensTarget(i, home);
		}

		afterGuard();
		home.trainList.performItemClick(null, 9, 9);
		ClassifyActivity camps = launch(waitForStarted(home));
		ListView list = ((PullToRefreshListView) camps.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		waitFor("the camps in 浦东新区", () -> list.getCount() == 2 + 2);
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("足球夏令营（七天）", ((TextView) first.findViewById(R.id.listname)).getText().toString());
	}

	@Test
	public void aBannerSlideOfEachTargetOpensItsScreen() {
		HomeActivity home = openHome();
		clickSlide(home, 0);
		assertOpens(ProductDetailsActivity.class, "product_id", "1", waitForStarted(home));
		clickSlide(home, 2);
		assertOpens(ThemeDetailsActivity.class, "subject_id", "1", waitForStarted(home));
		for (int i = 0; i < TARGETS.length; i++) {
			clickSlide(home, 3 + i);
			assertOpensTarget(i, home);
		}
	}
}
