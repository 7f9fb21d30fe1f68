package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.Fragment.ThemeActivity;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.PersonActivity;
import com.ixvitro.yldsports.ProductsActivity;
import com.ixvitro.yldsports.ProductsAndPersonalTabTest;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.util.bean.ThemeBean;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SubjectsActivitiesTest extends AppTestBase {

	@After
	public void noWeChat() {
		WXAPIFactory.installed = false;
	}

	private static void logIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("UID", "1")
				.putString("user_name", "test").putString("user_password", PasswordEncryptor.encrypt("", "123456")).commit();
	}

	private static ListView list(Activity screen, int id) {
		return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
	}

	/** Clicks the share entry, then the popup's friends (session) button; returns the page WeChat was given. */
	private static String share(Activity screen) {
		clickAfterGuard(screen.findViewById(R.id.project_other));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.Friends).performClick();
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
		return ((WXWebpageObject) req.message.mediaObject).webpageUrl + " " + req.message.title;
	}

	@Test
	public void aSubjectShowsItsProductsAndActivitiesWhichOpenTheirPages() {
		WXAPIFactory.installed = true;
		ThemeActivity subjects = launch(ProductsAndPersonalTabTest.openTab(R.id.main_tab_products));
		ListView subjectList = list(subjects, R.id.id_special_listview);
		waitFor("the subjects", () -> subjectList.getCount() == 5 + 2);
		subjectList.performItemClick(null, 1, 1);
		ThemeDetailsActivity subject = launch(shadowOf(subjects).getNextStartedActivity());
		waitFor("the subject's objects", () -> subject.activities.size() == 5);
		assertEquals("寒假运动精选", subject.titleText.getText().toString());

		ListView objects = (ListView) subject.findViewById(R.id.id_special_activity_listview);
		objects.performItemClick(null, 0, 0);
		Intent product = shadowOf(subject).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("23", product.getStringExtra("product_id"));
		objects.performItemClick(null, 3, 3);
		Intent activity = waitForStarted(subject);
		assertEquals(ExerciseDeatilActivity.class.getName(), activity.getComponent().getClassName());
		assertEquals("7001", activity.getStringExtra("activity_id"));

		assertEquals("http://www.sports-app.example/subject/1 寒假运动精选", share(subject));
	}

	@Test
	public void fromTheSubjectAdTheTitleComesFromItsObjectsAndAnActivityWithAProductOpensTheProduct() {
		Intent ad = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailsActivity.class).putExtra("subject_id", "3");
		ThemeDetailsActivity subject = launch(ad);
		waitFor("the subject's objects", () -> subject.activities.size() == 5);
		assertEquals("亲子出游推荐", subject.titleText.getText().toString());
		((ListView) subject.findViewById(R.id.id_special_activity_listview)).performItemClick(null, 4, 4);
		Intent product = waitForStarted(subject);
		assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("14", product.getStringExtra("product_id"));
	}

	@Test
	public void aSubjectWithoutObjectsOpensFromItsAdAndItsShareSendsNothing() {
		WXAPIFactory.installed = true;
		WXAPIFactory.lastRequest = null;
		// the league's subject has no products and no activities
		ThemeDetailsActivity subject = launch(new Intent(RuntimeEnvironment.getApplication(), ThemeDetailsActivity.class)
				.putExtra("subject_id", "8001"));
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor("the subject's objects", () -> !loading.isShowing());
		assertTrue(subject.activities.isEmpty());
		clickAfterGuard(subject.findViewById(R.id.project_other));
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.Friends).performClick();
		popup.findViewById(R.id.Circle_friends).performClick();
		assertNull(WXAPIFactory.lastRequest);
	}

	private static ExerciseThemeActivity openActivities(Intent ad) {
		return launch(ad.setClass(RuntimeEnvironment.getApplication(), ExerciseThemeActivity.class));
	}

	/** The names of the listed activities, joined by commas. */
	private static String names(ListView list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView name = row.findViewById(R.id.listname);
			if (name != null) s.append(s.length() == 0 ? "" : ",").append(name.getText());
		}
		return s.toString();
	}

	/** Picks the entry with this label in the filter popup that shows. */
	private static void pick(String label) {
		pick((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.childcategory), label);
	}

	/** Opens a filter of the month's activities and picks the entry with this label. */
	private static void filter(ExerciseThemeActivity screen, int filter, String label) {
		PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		clickAfterGuard(screen.findViewById(filter));
		waitFor("the choices", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
		pick(label);
	}

	@Test
	public void theMonthsActivitiesFollowTheCategoryLocationAndSortFilters() {
		ExerciseThemeActivity screen = openActivities(new Intent());
		ListView list = list(screen, R.id.pull_refresh_list);
		waitFor("the activities", () -> names(list).equals("周末亲子瑜伽,森林徒步探险,亲子迷你马拉松报名,少儿足球联赛观赛日"));
		filter(screen, R.id.type_L, "亲子运动");
		waitFor("the 亲子运动 activities", () -> names(list).equals("周末亲子瑜伽,亲子迷你马拉松报名"));
		filter(screen, R.id.area_L, "闵行区");
		waitFor("no 亲子运动 activity in 闵行区", () -> names(list).isEmpty());
		assertEquals("闵行区", ((TextView) screen.findViewById(R.id.area_tv)).getText().toString());
		filter(screen, R.id.type_L, "所有类型");
		waitFor("the activities in 闵行区", () -> names(list).equals("森林徒步探险"));
		filter(screen, R.id.area_L, "所有区域");
		waitFor("all activities", () -> names(list).split(",").length == 4);
		filter(screen, R.id.intelligence_L, screen.getString(R.string.jiage2));
		waitFor("the activities by price", () -> names(list).equals("少儿足球联赛观赛日,周末亲子瑜伽,亲子迷你马拉松报名,森林徒步探险"));
		filter(screen, R.id.intelligence_L, screen.getString(R.string.time_sorting));
		waitFor("the activities by time", () -> names(list).equals("周末亲子瑜伽,森林徒步探险,少儿足球联赛观赛日,亲子迷你马拉松报名"));
		assertEquals(screen.getString(R.string.time_sorting), ((TextView) screen.findViewById(R.id.intelligence_tv)).getText().toString());
	}

	@Test
	public void theActivityListAdOpensTheListWithItsFiltersAndTheSubjectListAdTheRecommendations() {
		RuntimeEnvironment.getApplication().getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit()
				.putString("location", "浦东新区").putString("category_id", "7001").putString("sort", "2").commit();
		ActivityController<ExerciseThemeActivity> controller = Robolectric.buildActivity(ExerciseThemeActivity.class).setup();
		ListView list = list(controller.get(), R.id.pull_refresh_list);
		waitFor("the ad's activities", () -> names(list).equals("周末亲子瑜伽,亲子迷你马拉松报名"));
		// leaving the screen drops the ad's filters (and reloads the list without them)
		controller.pause().stop().destroy();
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("screenInfo", Context.MODE_PRIVATE).getAll().isEmpty());
		waitFor("the list without the ad's filters", () -> names(list).split(",").length == 4);

		ExerciseThemeActivity screen = openActivities(new Intent().putExtra("ThemeFragmentTab", "ThemeFragmentTab"));
		assertEquals(1, ((ViewPager) screen.findViewById(R.id.id_message_viewpager)).getCurrentItem());
		ListView subjects = list(screen, R.id.id_special_listview);
		waitFor("the recommended subjects", () -> subjects.getCount() == 5 + 2);
		subjects.performItemClick(null, 2, 2);
		Intent subject = shadowOf(screen).getNextStartedActivity();
		assertEquals(ThemeDetailsActivity.class.getName(), subject.getComponent().getClassName());
		assertEquals(2, ((ThemeBean) subject.getSerializableExtra("THEME_BEAN")).getSubject_id());
	}

	@Test
	public void anActivityShowsItsDetailsAndIsFollowedAndShared() {
		logIn();
		WXAPIFactory.installed = true;
		ExerciseThemeActivity screen = openActivities(new Intent());
		ListView list = list(screen, R.id.pull_refresh_list);
		waitFor("the activities", () -> list.getAdapter().getCount() == 4 + 2);
		list.performItemClick(null, 1, 1);
		ExerciseDeatilActivity detail = launch(shadowOf(screen).getNextStartedActivity());
		waitFor("the activity", () -> detail.idMatchTitle.getText().toString().equals("周末亲子瑜伽"));
		assertEquals("01/09-01/10", detail.dateText.getText().toString());
		assertEquals("￥80.00", detail.priceText.getText().toString());
		assertEquals("12", detail.followText.getText().toString());
		assertTrue(detail.followLayout.isEnabled());

		clickAfterGuard(detail.followLayout);
		waitFor("the follow", () -> detail.followText.getText().toString().equals("13"));
		assertFalse(detail.followLayout.isEnabled());
		ExerciseDeatilActivity again = launch(new Intent(detail, ExerciseDeatilActivity.class).putExtra("activity_id", "7001"));
		waitFor("the followed activity", () -> again.followText.getText().toString().equals("13"));
		assertFalse(again.followLayout.isEnabled());

		assertEquals("http://www.family-events.example/activity/7001 周末亲子瑜伽", share(detail));
	}

	@Test
	public void loggedOutFollowingAnActivityOpensTheLoginAndAnActivityWithAProductOpensTheProduct() {
		ExerciseThemeActivity screen = openActivities(new Intent());
		ListView list = list(screen, R.id.pull_refresh_list);
		waitFor("the activities", () -> list.getAdapter().getCount() == 4 + 2);
		list.performItemClick(null, 3, 3);
		Intent product = shadowOf(screen).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("14", product.getStringExtra("product_id"));

		// the ad target "activity"
		ExerciseDeatilActivity detail = launch(new Intent(screen, ExerciseDeatilActivity.class).putExtra("activity_id", "7002"));
		waitFor("the activity", () -> detail.idMatchTitle.getText().toString().equals("森林徒步探险"));
		clickAfterGuard(detail.followLayout);
		Intent login = shadowOf(detail).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("5", detail.followText.getText().toString());
		assertEquals("5", server.store().find("activities", "activity_id", "7002").get("activity_userlike").getAsString());
	}

	@Test
	public void theSpecialTopicsOfTheProductsHubOpenTheirArticles() {
		ProductsActivity hub = Robolectric.buildActivity(ProductsActivity.class).setup().get();
		hub.findViewById(R.id.Specialtopics).performClick();
		SpecialtopicsActivity topics = launch(shadowOf(hub).getNextStartedActivity());
		waitFor("the articles", () -> topics.dataList.size() == 4);
		topics.listView.performItemClick(null, 3, 3);
		SpecialitmeActivity article = launch(shadowOf(topics).getNextStartedActivity());
		assertEquals("如何为孩子挑选游泳课", article.nameView.getText().toString());
		assertEquals("蓝海运动学院", article.publisherView.getText().toString());
		assertEquals("2026-11-28 9:0", article.dateView.getText().toString());
		assertEquals("<p>先看教练资质，再看班级人数。</p>", shadowOf(article.contentWebView).getLastLoadDataWithBaseURL().data);
	}

	/** Lets the web view's client see the page loaded, as the web view does; returns the script it then runs. */
	private static String pageFinished(WebView web) {
		String page = shadowOf(web).getLastLoadedUrl();
		shadowOf(web).getWebViewClient().onPageFinished(web, page);
		return shadowOf(web).getLastLoadedUrl();
	}

	/** Posts what the injected script posts (UID and UserPassword) to the URL it names; returns the answer. */
	private static String postAsTheScript(String script) throws Exception {
		Matcher m = Pattern.compile("url : '([^']*)',data : signParams\\(\\{ *'UID' : '([^']*)', *'UserPassword' : '([^']*)'").matcher(script);
		assertTrue(script, m.find());
		HttpURLConnection post = (HttpURLConnection) new URL(m.group(1)).openConnection();
		post.setDoOutput(true);
		post.getOutputStream().write(("UID=" + m.group(2) + "&UserPassword=" + m.group(3)).getBytes(StandardCharsets.UTF_8));
		try (InputStream in = post.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void theFaqPageLogsTheUserInOnTheServerThatTheSettingNames() throws Exception {
		logIn();
		ActivityController<PersonActivity> tab = Robolectric.buildActivity(PersonActivity.class,
				ProductsAndPersonalTabTest.openTab(R.id.main_tab_personal));
		shadowOf(tab.get()).setParent((Activity) MainActivity.tabHost.getContext());
		PersonActivity person = tab.setup().get();
		person.findViewById(R.id.id_service_center).performClick();
		Activity service = launch(shadowOf(person).getNextStartedActivity());
		service.findViewById(R.id.problemr).performClick();
		MySpecialActivity faq = launch(shadowOf(service).getNextStartedActivity());
		assertEquals(server.baseUrl() + "/faq", shadowOf(faq.webView).getLastLoadedUrl());
		String script = pageFinished(faq.webView);
		assertTrue(script.startsWith("javascript:"));
		assertTrue(script.contains("'" + server.baseUrl() + "/static/js/jquery.min.js'"));
		assertTrue(postAsTheScript(script).startsWith("{\"result\":1,"));

		// the prize pages' script goes to the same server
		ProductsActivity hub = Robolectric.buildActivity(ProductsActivity.class).setup().get();
		hub.findViewById(R.id.Specialtopics2).performClick();
		Activity gift = launch(shadowOf(hub).getNextStartedActivity());
		gift.findViewById(R.id.id_prize_list).performClick();
		Activity prizes = launch(shadowOf(gift).getNextStartedActivity());
		assertTrue(postAsTheScript(pageFinished((WebView) prizes.findViewById(R.id.Gift))).startsWith("{\"result\":1,"));
	}

	@Test
	public void aSpecialTopicOnAnotherSiteGetsNoLoginScript() {
		logIn();
		MySpecialActivity topic = launch(new Intent(RuntimeEnvironment.getApplication(), MySpecialActivity.class)
				.putExtra("ads_externalproductid", "http://www.example.org/promo"));
		assertEquals("http://www.example.org/promo", pageFinished(topic.webView));
	}
}
