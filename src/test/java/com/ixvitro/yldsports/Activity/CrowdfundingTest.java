package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.HomeActivity;
import com.ixvitro.yldsports.PersonActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.SplashScreen;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.util.Goods;
import com.ixvitro.yldsports.util.bean.UserZcListEntity;
import com.ixvitro.yldsports.util.bean.ZcInfo;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Crowdfunding: the projects, a project's scenes and joining, sharing, my crowdfundings and managing one. */
public class CrowdfundingTest extends AppTestBase {

	/** Each test starts from the seed data: a fresh server on the same port. */
	@Before
	public void freshServer() {
		int port = server.port();
		server.stop();
		server = StandInServer.start(port);
	}

	@After
	public void noWeChat() {
		WXAPIFactory.installed = false;
		WXAPIFactory.lastRequest = null;
	}

	/** Starts the app from its launcher, as a returning user, and opens the home tab. */
	private static HomeActivity home() {
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstIn", false).commit();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		launch(waitForStarted(splash));
		return launch(new Intent(splash, HomeActivity.class));
	}

	/** The home tab, once the launcher has loaded the big ad with the target; half a second after the last click. */
	private static HomeActivity homeWithBigAd(String target) {
		HomeActivity home = home();
		long clickable = System.currentTimeMillis() + 510; // the app's repeated-click guard
		waitFor("the big ad", () -> {
			List ads = (List) SplashScreen.adsByPosition.get("bigads");
			return ads != null && !ads.isEmpty() && target.equals(((Goods) ads.get(0)).getCoverImage())
					&& System.currentTimeMillis() > clickable;
		});
		return home;
	}

	private static List<String> projects(CrowdFundedActivity list) {
		List<String> ids = new ArrayList<>();
		for (Object item : list.items) ids.add(((ZcInfo) item).getZc_id());
		return ids;
	}

	/** Scrolls to the list's end, drags it up and lets go, as a user asks for the next page. */
	private static void pullUp(PullToRefreshListView view) {
		ListView list = view.getRefreshableView();
		list.setSelection(list.getCount() - 2); // the last item (the footer row is not selectable)
		waitFor("the end of the list", () -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the next frame lays the list out
			return list.getLastVisiblePosition() == list.getCount() - 1;
		});
		long t = SystemClock.uptimeMillis();
		float x = 10, y = 400;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
	}

	/** A project's page, opened from the projects list, once its details and scenes are in. */
	private static CrowdFundedDeatilsActivity project(String zcId) {
		CrowdFundedActivity list = launch(new Intent(RuntimeEnvironment.getApplication(), CrowdFundedActivity.class));
		waitFor("the projects", () -> list.items.size() == 3);
		list.listView.performItemClick(null, projects(list).indexOf(zcId) + 1, 0);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(zcId, intent.getStringExtra("zc_id"));
		CrowdFundedDeatilsActivity project = launch(intent);
		waitFor("the project", () -> project.zcName != null && !project.sceneList.isEmpty());
		return project;
	}

	/** Opens the scenes and picks one (by name). */
	private static void pickScene(CrowdFundedDeatilsActivity project, String name) {
		project.findViewById(R.id.crowd_funded_Numerous).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView scenes = (ListView) dialog.findViewById(R.id.childcategory);
		for (int i = 0; i < scenes.getCount(); i++) {
			View row = scenes.getAdapter().getView(i, null, scenes);
			if (text(row, R.id.scene_name).equals(name)) {
				scenes.performItemClick(row, i, i);
				return;
			}
		}
		throw new AssertionError("no scene " + name);
	}

	@Test
	public void theProjectsListIsPagedAndOpensAProject() {
		HomeActivity home = home();
		home.findViewById(R.id.Match).performClick();
		CrowdFundedActivity list = launch(waitForStarted(home));
		waitFor("the first page", () -> list.items.size() == 3);
		assertEquals(List.of("3001", "3002", "3003"), projects(list));
		View row = list.listView.getAdapter().getView(1, null, list.listView);
		assertEquals("足球夏令营众筹团", text(row, R.id.crowd_funded_name));
		assertEquals("5人团", text(row, R.id.crowd_funded_num));
		assertEquals("￥2980.00", text(row, R.id.crowd_funded_price));

		pullUp(list.refreshListView);
		waitFor("the next page", () -> list.items.size() == 4);
		assertEquals("3004", projects(list).get(3));

		list.listView.performItemClick(null, 2, 0);
		Intent project = shadowOf(list).getNextStartedActivity();
		assertEquals(CrowdFundedDeatilsActivity.class.getName(), project.getComponent().getClassName());
		assertEquals("3002", project.getStringExtra("zc_id"));
	}

	@Test
	public void aProjectWithoutPicturesIsListedWithTheOthers() {
		server.store().find("zcs", "zc_id", "3002").add("zc_avatars", new JsonArray());
		CrowdFundedActivity list = launch(new Intent(RuntimeEnvironment.getApplication(), CrowdFundedActivity.class));
		waitFor("the first page", () -> list.items.size() == 3);
		assertEquals(List.of("3001", "3002", "3003"), projects(list));
		assertEquals("游泳冬令营拼团", text(list.listView.getAdapter().getView(2, null, list.listView), R.id.crowd_funded_name));
	}

	@Test
	public void theAdTargetsAndThePaymentResultOpenCrowdfunding() {
		JsonObject bigAd = server.store().find("ads", "_position", "BigAdsInfo");
		bigAd.addProperty("adstarget", "zclist");
		HomeActivity home = homeWithBigAd("zclist");
		home.findViewById(R.id.linear_icon1).performClick(); // the big ad
		assertEquals(CrowdFundedActivity.class.getName(), waitForStarted(home).getComponent().getClassName());

		bigAd.addProperty("adstarget", "zc");
		bigAd.addProperty("zcid", "3002");
		HomeActivity home2 = homeWithBigAd("zc");
		home2.findViewById(R.id.linear_icon1).performClick(); // the big ad
		Intent project = waitForStarted(home2);
		assertEquals(CrowdFundedDeatilsActivity.class.getName(), project.getComponent().getClassName());
		assertEquals("3002", project.getStringExtra("zc_id"));

		// after paying a crowdfunding part: back to the projects, or to my crowdfundings
		Intent paid = new Intent(RuntimeEnvironment.getApplication(), PaymentSuccessfulActivity.class)
				.putExtra("typeo", "9").putExtra("titlep", "zc_scene");
		PaymentSuccessfulActivity result = launch(paid);
		result.findViewById(R.id.backbutton).performClick();
		assertEquals(CrowdFundedActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		PaymentSuccessfulActivity result2 = launch(paid);
		result2.findViewById(R.id.mycoupon).performClick();
		assertEquals(RaisesActivity.class.getName(), shadowOf(result2).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aProjectShowsItsScenesAndJoiningOneOpensTheOrderForm() {
		MyOrdersTest.logInAsAlice();
		CrowdFundedDeatilsActivity project = project("3001");
		assertEquals("足球夏令营众筹团", text(project, R.id.zc_details_name));
		assertEquals("众筹截止:2030-07-31", text(project, R.id.zc_details_date));
		assertEquals("销量:2", text(project, R.id.zc_details_xnum));
		assertEquals("￥2980.00/人", text(project, R.id.zc_details_price));
		assertEquals("5人开团", text(project, R.id.zc_details_limitlow));
		assertEquals("单独购买", text(project, R.id.zc_details_price_status));
		assertEquals(4, project.sceneList.size());

		pickScene(project, "8月期 浦东营地");
		Intent order = waitForStarted(project);
		assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("22", order.getStringExtra("product_id"));
		assertEquals("3001", order.getStringExtra("scene_id"));
		assertEquals("3107", order.getStringExtra("preorder_zcsceneid"));
		assertEquals("2980.00", order.getStringExtra("zprice"));
		assertEquals("2000", order.getStringExtra("product_maxdeductiblepoints"));
		assertEquals("zc_scene", order.getStringExtra("titlep"));
		assertEquals("9", order.getStringExtra("type"));
		// the part is placed at the scene's price
		OrderActivity form = launch(order);
		waitFor("the final price", () -> "￥2980.0".equals(text(form, R.id.order_final_price)));
		BookingFormTest.tap(form.findViewById(R.id.order_submit));
		BookingFormTest.confirm();
		waitFor("the payment's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject part = CheckoutTest.lastOrder("2");
		assertEquals(3107, part.get("preorder_zcsceneid").getAsInt());
		assertEquals(2980.0, part.get("preorder_fullprice").getAsDouble(), 0.001);
		assertTrue(PayTask.lastOrderInfo.contains("total_fee=\"2980.0\""));

		// buying alone: the project's other scene, at the full price
		project.findViewById(R.id.crowd_funded_Alone).performClick();
		Intent alone = shadowOf(project).getNextStartedActivity();
		assertEquals(OrderActivity.class.getName(), alone.getComponent().getClassName());
		assertEquals("3002", alone.getStringExtra("scene_id"));
		assertEquals("3580.00", alone.getStringExtra("zprice"));
		assertEquals("zc", alone.getStringExtra("titlep"));
		assertNull(alone.getStringExtra("preorder_zcsceneid"));
	}

	@Test
	public void theServerRefusesAFullAnEndedOrAlreadyJoinedSceneWithItsMessage() {
		MyOrdersTest.logInAsAlice();
		CrowdFundedDeatilsActivity project = project("3001");
		pickScene(project, "7月第二期 小班");
		waitFor("the refusal", () -> "该场次已满员".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		pickScene(project, "6月体验期");
		waitFor("the refusal", () -> "该场次已结束".equals(ShadowToast.getTextOfLatestToast()));
		pickScene(project, "7月第一期 浦东营地");
		waitFor("the refusal", () -> "您已参加该场次".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(project).getNextStartedActivity());
	}

	@Test
	public void projectsThatCannotBeJoined() {
		// only in a group
		MyOrdersTest.logInAsAlice();
		CrowdFundedDeatilsActivity group = project("3002");
		assertEquals("不可购买", text(group, R.id.zc_details_price_status));
		assertFalse(group.findViewById(R.id.crowd_funded_Alone).isEnabled());
		// closed
		CrowdFundedActivity list = launch(new Intent(RuntimeEnvironment.getApplication(), CrowdFundedActivity.class));
		CrowdFundedDeatilsActivity closed = launch(new Intent(list, CrowdFundedDeatilsActivity.class).putExtra("zc_id", "3004"));
		waitFor("the project", () -> closed.zcName != null);
		assertFalse(closed.findViewById(R.id.crowd_funded_Numerous).isEnabled());
		// logged out: the login screen first
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().clear().commit();
		CrowdFundedDeatilsActivity loggedOut = project("3001");
		loggedOut.findViewById(R.id.crowd_funded_Numerous).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void invitingAndSharingSendTheProjectToWeChat() {
		WXAPIFactory.installed = true;
		CrowdFundedDeatilsActivity project = project("3001");
		assertEquals(View.VISIBLE, project.findViewById(R.id.project_other).getVisibility());
		project.findViewById(R.id.project_other).performClick();
		PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		share.getContentView().findViewById(R.id.Circle_friends).performClick();
		SendMessageToWX.Req invite = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, invite.scene);
		assertEquals("[还差3人]我参加了足球夏令营众筹团", invite.message.title);
		assertTrue(((WXWebpageObject) invite.message.mediaObject).webpageUrl.endsWith("/zc/3001"));
		share.getContentView().findViewById(R.id.Friends).performClick();
		assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) WXAPIFactory.lastRequest).scene);
	}


	/** Logged in as alice: personal tab → my crowdfundings. */
	private static RaisesActivity myCrowdfundings() {
		MyOrdersTest.logInAsAlice();
		PersonActivity person = MyOrdersTest.personalTab();
		person.findViewById(R.id.id_my_raises).performClick();
		return launch(waitForStarted(person));
	}

	/** A page's list (0 all, 1 ongoing, 2 succeeded, 3 failed), once loaded. */
	private static ListView page(RaisesActivity raises, int position) {
		Fragment page = raises.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.id_message_viewpager + ":" + position);
		ListView list = ((PullToRefreshListView) page.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
		waitFor("page " + position, () -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		return list;
	}

	private static List<Integer> ids(ListView list) {
		List<Integer> ids = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			if (item instanceof UserZcListEntity) ids.add(((UserZcListEntity) item).getPreorder_id());
		}
		return ids;
	}

	private static int position(ListView list, int orderId) {
		return ids(list).indexOf(orderId) + 1;
	}

	private static View row(ListView list, int orderId) {
		return list.getAdapter().getView(position(list, orderId), null, list);
	}

	/** Opens a part from a page, once its details are in. */
	private static RaiseDetailsActivity manage(RaisesActivity raises, ListView list, int orderId) {
		list.performItemClick(null, position(list, orderId), 0);
		RaiseDetailsActivity details = launch(shadowOf(raises).getNextStartedActivity());
		waitFor("the details", () -> !text(details, R.id.id_raise_status).isEmpty());
		return details;
	}

	@Test
	public void myCrowdfundingsAreListedByState() {
		RaisesActivity raises = myCrowdfundings();
		ListView all = page(raises, 0);
		assertEquals(List.of(3014, 3011, 3012, 3013), ids(all));
		assertEquals(List.of(3014, 3011), ids(page(raises, 1)));
		assertEquals(List.of(3013), ids(page(raises, 2)));
		assertEquals(List.of(3012), ids(page(raises, 3)));
		assertEquals("众筹中", text(row(all, 3011), R.id.id_raise_status));
		assertEquals("1/5", text(row(all, 3011), R.id.id_raise_count_1));
		assertEquals("2026-11-12", text(row(all, 3011), R.id.id_raise_date));
		assertEquals("众筹成功", text(row(all, 3013), R.id.id_raise_status));
		assertEquals("2/2", text(row(all, 3013), R.id.id_raise_count_1));
		assertEquals("众筹失败", text(row(all, 3012), R.id.id_raise_status));
		View unpaid = row(all, 3014);
		assertEquals("前往付款", text(unpaid, R.id.id_raise_status));
		unpaid.findViewById(R.id.id_raise_status).performClick();
		Intent pay = shadowOf(raises).getNextStartedActivity();
		assertEquals(OnlineActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("YLDZC2026120108000014", pay.getStringExtra("order_id"));
		assertEquals("2200.0", pay.getStringExtra("final_price"));
	}

	@Test
	public void loggedOutMyCrowdfundingsAsksToLogIn() {
		PersonActivity person = MyOrdersTest.personalTab();
		person.findViewById(R.id.id_my_raises).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(person).getNextStartedActivity());
	}

	@Test
	public void aFailedCrowdfundingIsRefundedAndTheListsUpdate() {
		RaisesActivity raises = myCrowdfundings();
		ListView all = page(raises, 0), failed = page(raises, 3);
		RaiseDetailsActivity details = manage(raises, all, 3012);
		assertEquals("众筹失败", text(details, R.id.id_raise_status));
		assertEquals("1/3", text(details, R.id.id_raise_counts));
		assertEquals("寒假班", text(details, R.id.id_raise_location));
		assertEquals(View.VISIBLE, details.findViewById(R.id.id_raise_handler).getVisibility());
		details.findViewById(R.id.id_raise_fund).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the refund", () -> text(details, R.id.id_refund_label).equals("退款中"));
		assertEquals(View.GONE, details.findViewById(R.id.id_raise_handler).getVisibility());
		assertEquals(2, server.store().find("orders", "preorder_id", "3012").get("preorder_refundstatus").getAsInt());
		waitFor("the lists updated", () -> text(row(all, 3012), R.id.id_raise_status).equals("退款中")
				&& text(row(failed, 3012), R.id.id_raise_status).equals("退款中"));
	}

	@Test
	public void aFailedPartChangedToAnotherSceneShowsItInItsDetailsAndOnTheServer() {
		RaisesActivity raises = myCrowdfundings();
		RaiseDetailsActivity details = manage(raises, page(raises, 0), 3012);
		details.findViewById(R.id.id_raise_change).performClick();
		Intent change = shadowOf(details).getNextStartedActivity();
		assertEquals(291, shadowOf(details).getNextStartedActivityForResult().requestCode);
		ChangeActivity scenes = launch(change);
		waitFor("the project's scenes", () -> scenes.items.size() == 2);
		scenes.findViewById(R.id.id_change_submit).performClick(); // none picked: nothing happens
		assertFalse(scenes.isFinishing());
		ListView list = (ListView) scenes.findViewById(R.id.pull_refresh_list);
		list.performItemClick(null, 1, 1); // 春季班
		scenes.findViewById(R.id.id_change_submit).performClick();
		waitFor("the change accepted", scenes::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(scenes).getResultCode());
		assertEquals(3106, server.store().find("orders", "preorder_id", "3012").get("preorder_zcsceneid").getAsInt());

		shadowOf(details).receiveResult(change, Activity.RESULT_OK, null);
		waitFor("the new scene", () -> "春季班".equals(text(details, R.id.id_raise_location)));
	}

	@Test
	public void anOngoingCrowdfundingIsPaidAndShared() {
		RaisesActivity raises = myCrowdfundings();
		RaiseDetailsActivity details = manage(raises, page(raises, 0), 3014);
		assertEquals("众筹中", text(details, R.id.id_raise_status));
		assertEquals("春季班", text(details, R.id.id_raise_location));
		assertEquals("2026-12-01 08:00:00", text(details, R.id.id_order_paytime));
		waitFor("the label image", () -> details.raiseLabelImage.getDrawable() != null);

		// pay the rest
		details.findViewById(R.id.id_payment_label).performClick();
		Intent pay = shadowOf(details).getNextStartedActivity();
		assertEquals(OnlineActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("YLDZC2026120108000014", pay.getStringExtra("order_id"));
		// not paid: no refund
		details.findViewById(R.id.id_raise_fund).performClick();
		assertEquals("未付款，无法使用此功能", ShadowToast.getTextOfLatestToast());

		// share
		WXAPIFactory.installed = true;
		RaiseDetailsActivity shared = manage(raises, page(raises, 0), 3014);
		shared.findViewById(R.id.project_other).performClick();
		PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		share.getContentView().findViewById(R.id.Circle_friends).performClick();
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
		assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("/zc/3002/scene/3106/share"));
		assertEquals("[还差3人]我参加了游泳冬令营", req.message.title);
	}
}
