package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.PersonActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.SplashScreen;
import com.ixvitro.yldsports.util.Coupon;
import com.ixvitro.yldsports.util.bean.Integral;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** My coupons by status and deleting one, claiming a product's coupon, the points history, the coupon and points rules. */
public class CouponsAndPointsTest extends AppTestBase {

	/** Starts the app from its launcher as a returning user, logged in as uid ("" = logged out), and opens the personal tab. */
	private static PersonActivity personalTab(String uid) {
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", 0).edit().putBoolean("isFirstIn", false).commit();
		if (uid.isEmpty()) RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().clear().commit();
		else RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("UID", uid)
				.putString("user_name", "u" + uid).putString("user_password", "T").commit();
		MainActivity main = launch(waitForStarted(Robolectric.buildActivity(SplashScreen.class).setup().get()));
		main.findViewById(R.id.main_tab_personal).performClick();
		return launch(Shadow.<ShadowTabHost.ShadowTabSpec>extract(shadowOf(MainActivity.tabHost).getCurrentTabSpec())
				.getContentAsIntent());
	}

	/** Clicks an entry of the screen and starts what it opens. */
	private static <T extends Activity> T open(Activity from, int id) {
		from.findViewById(id).performClick();
		return launch(waitForStarted(from));
	}

	/** The coupon rows as shown: amount, scope, validity. */
	private static List<String> rows(MyCouponActivity coupons) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < coupons.couponAdapter.getCount(); i++) {
			View row = coupons.couponAdapter.getView(i, null, coupons.listView);
			rows.add(text(row, R.id.order_name) + " " + text(row, R.id.order_rprice) + " " + text(row, R.id.order_date));
		}
		return rows;
	}

	private static List<String> rowsWhenLoaded(MyCouponActivity coupons, int count) {
		waitFor(count + " coupons", () -> coupons.couponList.size() == count && !coupons.loadingWheel.isSpinning());
		return rows(coupons);
	}

	private static List<String> statuses(MyCouponActivity coupons) {
		List<String> statuses = new ArrayList<>();
		for (Object c : coupons.couponList) statuses.add(((Coupon) c).getStatus());
		return statuses;
	}

	/** A product's detail, opened as the product lists open it, once it has checked whether the user has drawn its coupon. */
	private static ProductDetailsActivity detail(String productId) {
		ProductDetailsActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
				.putExtra("product_id", productId));
		waitFor("the coupon check", () -> detail.receiveCouponLayout.hasOnClickListeners());
		return detail;
	}

	/** The claim screen that the detail's coupon entry opens. */
	private static ReceiveCouponsAciivity claimScreen(ProductDetailsActivity detail) {
		detail.receiveCouponLayout.performClick();
		return launch(waitForStarted(detail));
	}

	/** Presses the claim button and returns the toast it leads to. */
	private static String claim(ReceiveCouponsAciivity screen) {
		ShadowToast.reset();
		screen.findViewById(R.id.receive).performClick();
		waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void listMyCouponsByStatusAndDeleteOne() {
		String used = "¥15.00 适用范围：不限 有效期至：2026-8-31";
		JsonObject unused = server.store().find("coupons", "coupon_id", "5001").deepCopy();
		unused.addProperty("coupon_id", 5099);
		unused.addProperty("coupon_userid", 1);
		unused.addProperty("_productid", "");
		server.store().add("coupons", unused);
		MyCouponActivity coupons = open(personalTab("1"), R.id.MyPreferential);
		waitFor("the coupons", () -> rows(coupons).contains(used));
		coupons.findViewById(R.id.my_coupon_tab2).performClick();
		waitFor("the used coupons", () -> !coupons.loadingWheel.isSpinning() && statuses(coupons).stream().allMatch("0"::equals));
		assertEquals("2", coupons.statusFilter);
		// a long press on the used coupon (the list's rows start after its header), then 确定
		coupons.listView.getOnItemLongClickListener().onItemLongClick(coupons.listView, null, rows(coupons).indexOf(used) + 1, 0);
		ShadowToast.reset();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the toast", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		waitFor("the list without it", () -> !coupons.loadingWheel.isSpinning() && !rows(coupons).contains(used));
		assertNull(server.store().find("coupons", "coupon_id", "5005"));
		assertEquals("the chosen tab's coupons only", List.of(), statuses(coupons));
	}

	@Test
	public void theStatusTabsShowAllUnusedUsedAndExpiredCoupons() {
		MyCouponActivity coupons = open(personalTab("2"), R.id.MyPreferential);
		assertEquals(List.of("¥30.00 适用范围：小学生游泳进阶 有效期至：2026-3-16", "¥50.00 适用范围：足球夏令营（七天） 有效期至：2026-7-5",
				"¥10.00 适用范围：不限 有效期至：2030-12-31", "¥20.00 适用范围：少儿足球基础班 有效期至：2031-12-31"),
				rowsWhenLoaded(coupons, 4));
		assertEquals(List.of("-1", "0", "1", "1"), statuses(coupons));
		coupons.findViewById(R.id.my_coupon_tab1).performClick();
		assertEquals(List.of("¥10.00 适用范围：不限 有效期至：2030-12-31", "¥20.00 适用范围：少儿足球基础班 有效期至：2031-12-31"),
				rowsWhenLoaded(coupons, 2));
		coupons.findViewById(R.id.my_coupon_tab2).performClick();
		waitFor("the used coupon", () -> statuses(coupons).equals(List.of("0")));
		assertEquals(List.of("¥50.00 适用范围：足球夏令营（七天） 有效期至：2026-7-5"), rows(coupons));
		coupons.findViewById(R.id.my_coupon_tab3).performClick();
		waitFor("the expired coupon", () -> statuses(coupons).equals(List.of("-1")));
		assertEquals(List.of("¥30.00 适用范围：小学生游泳进阶 有效期至：2026-3-16"), rows(coupons));
		assertEquals("3", coupons.statusFilter);
	}

	@Test
	public void afterRegisteringMyCouponsOpenFromTheSuccessPage() {
		personalTab("2");
		ZhuceActivity3 done = Robolectric.buildActivity(ZhuceActivity3.class).setup().get();
		MyCouponActivity coupons = open(done, R.id.mycoupon);
		assertTrue(done.isFinishing());
		rowsWhenLoaded(coupons, 4);
	}

	@Test
	public void loggedOutTheCouponAndPointsEntriesLeadToTheLoginScreen() {
		PersonActivity tab = personalTab("");
		for (int entry : new int[] { R.id.MyPreferential, R.id.MyIntegration }) {
			ShadowToast.reset();
			tab.findViewById(entry).performClick();
			assertEquals(LoginActivity.class.getName(), waitForStarted(tab).getComponent().getClassName());
			assertEquals("您还没有登录，请先登录", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void claimAProductsCouponThenSeeItInMyCoupons() {
		personalTab("3");
		ReceiveCouponsAciivity screen = claimScreen(detail("5"));
		assertEquals("优惠金额：30元", text(screen.getWindow().getDecorView(), R.id.Money_tv));
		assertEquals("有效日期：15天", text(screen.getWindow().getDecorView(), R.id.Time_tv));
		assertEquals("点击领取", screen.receiveButton.getText().toString());
		assertEquals("用户领取优惠券成功", claim(screen));
		assertTrue(screen.isFinishing());

		MyCouponActivity coupons = open(personalTab("3"), R.id.MyPreferential);
		LocalDate until = LocalDate.now().plusDays(15);
		String row = "¥30.00 适用范围：小学生游泳进阶 有效期至：" + until.getYear() + "-" + until.getMonthValue() + "-" + until.getDayOfMonth();
		waitFor("the claimed coupon", () -> rows(coupons).contains(row));
	}

	@Test
	public void aSecondClaimAWithdrawnCouponAndACouponOfNothingAreToldApart() {
		personalTab("3");
		ProductDetailsActivity camp = detail("22");
		assertEquals("用户领取优惠券成功", claim(claimScreen(camp)));
		// the detail page still offers it, as it checked before the claim
		assertEquals("用户已经领取优惠券", claim(claimScreen(camp)));
		assertEquals(1, server.store().table("coupons").stream()
				.filter(c -> c.get("coupon_userid").getAsInt() == 3 && "22".equals(c.get("_productid").getAsString())).count());
		// opened again, the detail knows it is drawn: the claim screen's button is inert
		ReceiveCouponsAciivity drawn = claimScreen(detail("22"));
		assertEquals("已领取", drawn.receiveButton.getText().toString());
		assertFalse(drawn.receiveButton.isClickable());

		// coupons changed on the server while their detail pages were open (one at a time: the detail keeps its product id
		// in a static field, so the coupon entry of an older detail page claims the product opened last)
		personalTab("1");
		ProductDetailsActivity openCamp = detail("22");
		server.store().find("products", "product_id", "22").addProperty("product_couponwhenorder", "0.00");
		assertEquals("商品可领取的优惠券金额为 0", claim(claimScreen(openCamp)));
		ProductDetailsActivity course = detail("1");
		server.store().find("products", "product_id", "1").addProperty("producthascoupon", false);
		assertEquals("商品无优惠券可供领取", claim(claimScreen(course)));
	}

	@Test
	public void loggedOutAClaimAsksToLogInFirst() {
		personalTab("");
		ReceiveCouponsAciivity screen = claimScreen(detail("5"));
		ShadowToast.reset();
		screen.findViewById(R.id.receive).performClick();
		Intent login = waitForStarted(screen);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("order", login.getStringExtra("identifier"));
		assertEquals("请登录后领取优惠券", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void seeMyPointsHistory() {
		PersonalIntegralActivity points = open(personalTab("1"), R.id.MyIntegration);
		waitFor("the points", () -> points.pointsList.size() == 4);
		assertEquals("500", points.pointsText.getText().toString());
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < points.pointsAdapter.getCount(); i++) {
			View row = points.pointsAdapter.getView(i, null, points.pointsListView);
			rows.add(text(row, R.id.id_integral_count) + " " + text(row, R.id.id_integral_name) + " " + text(row, R.id.id_integral_date));
		}
		assertEquals(List.of("-100 积分抵扣：小学生游泳进阶 2026-11-15 14:30:00", "+250 购买足球夏令营（七天） 2026-10-08 09:40:00",
				"+50 评价少儿足球基础班 2026-09-20 18:05:00", "+300 购买少儿足球基础班 2026-09-12 10:20:00"), rows);

		// an order then earns points: pulling the page down shows them
		JsonObject entry = new JsonObject();
		entry.addProperty("_userid", "1");
		entry.addProperty("points", 120);
		entry.addProperty("preorder_paytime", "2026-12-01 11:00:00");
		entry.addProperty("preorder_points_description", "购买游泳冬令营");
		entry.addProperty("preorder_productid", 23);
		server.store().add("pointsLog", entry);
		server.store().user("1").addProperty("user_points", 620);
		points.refreshView.setRefreshing();
		waitFor("the new entry", () -> points.pointsList.size() == 5);
		assertEquals("620", points.pointsText.getText().toString());
		assertEquals("购买游泳冬令营", ((Integral) points.pointsList.get(0)).getPreorder_points_description());
	}

	@Test
	public void readTheCouponAndPointsRules() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExplainActivity.class);
		ExplainActivity coupons = launch(intent.putExtra("title_tv", "优惠券说明"));
		View v = coupons.getWindow().getDecorView();
		assertEquals("优惠券说明", text(v, R.id.project_title));
		assertEquals("Q1:如何获得优惠券?", text(v, R.id.q1));
		assertEquals("Q4:在哪里能看到优惠券?", text(v, R.id.q4));
		assertEquals(View.VISIBLE, v.findViewById(R.id.explain_lin).getVisibility());
		v.findViewById(R.id.backBtn).performClick();
		assertTrue(coupons.isFinishing());

		ExplainActivity points = launch(new Intent(intent).putExtra("title_tv", "积分说明"));
		v = points.getWindow().getDecorView();
		assertEquals("积分说明", text(v, R.id.project_title));
		assertEquals("1.购买商品可以获得积分(1元钱=1积分).\n2.购买商品后进行评论可以获得50积分.", text(v, R.id.q1_tv));
		assertEquals(View.GONE, v.findViewById(R.id.explain_lin).getVisibility());

		assertFalse(launch(new Intent(RuntimeEnvironment.getApplication(), IntegralDetailActivity.class)).isFinishing());
	}
}
