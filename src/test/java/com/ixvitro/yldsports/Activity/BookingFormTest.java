package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The booking form (type, session, venue, period, quantity, price), the points exchange and the points entry. */
public class BookingFormTest extends AppTestBase {

	static void signedIn(String uid, String points) {
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("UID", uid)
				.putString("user_name", "u" + uid).putString("user_password", "T").putString("user_points", points).commit();
	}

	/** Opens a product's detail as its list does and presses its buy button: the Intent it starts. */
	static Intent buy(String productId) {
		ProductDetailsActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
				.putExtra("product_id", productId));
		waitFor("the product", () -> detail.buyIcon.hasOnClickListeners());
		tap(detail.buyIcon);
		return waitForStarted(detail);
	}

	/** The booking form the buy button of a product opens for user 1, its scenes loaded. */
	static OrderFormActivity2 form(String productId) {
		return form(productId, "1", "500");
	}

	static OrderFormActivity2 form(String productId, String uid, String points) {
		signedIn(uid, points);
		OrderFormActivity2 form = launch(buy(productId));
		waitFor("the scenes", () -> form.sceneId != null);
		return form;
	}

	/** Clicks a shown view, after the half second the app's repeated-click guard wants between clicks. */
	static void tap(View v) {
		assertTrue("the view is shown", v.isShown());
		clickAfterGuard(v);
	}

	static String toastOf(View v) {
		ShadowToast.reset();
		tap(v);
		waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Texts shown by a view and its children. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** Clicks the row of the list that shows the text. */
	static void choose(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).contains(text)) {
				list.performItemClick(row, i, list.getAdapter().getItemId(i));
				return;
			}
		}
		throw new AssertionError(text + " is not in the list: " + list.getAdapter().getCount() + " rows");
	}

	@Test
	public void chooseTypePeriodAndQuantityThenGoOn() {
		OrderFormActivity2 form = form("12");
		assertEquals("标准团", text(form, R.id.curriculum_name));
		assertEquals("2027年2月1日出发", text(form, R.id.teaching_it));
		assertEquals("￥6500.00", text(form, R.id.cpjiage));

		tap(form.findViewById(R.id.matchesrl));
		choose(form.matchesList, "豪华团");
		waitFor("the other type", () -> "￥8800.00".equals(text(form, R.id.cpjiage)));
		tap(form.findViewById(R.id.curriculumrl));
		choose(form.curriculumList, "2027年2月8日出发");
		waitFor("the period", () -> "2027年2月8日出发".equals(text(form, R.id.teaching_it)));
		tap(form.findViewById(R.id.bt02));
		assertEquals("￥17600.0", text(form, R.id.cpjiage));
		assertEquals("共2件商品", text(form, R.id.Commoditynum));

		tap(form.findViewById(R.id.buyd));
		Intent order = waitForStarted(form);
		assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("12", order.getStringExtra("product_id"));
		assertEquals("2012", order.getStringExtra("scene_id"));
		assertEquals("2", order.getStringExtra("Mtext"));
		assertEquals("0", order.getStringExtra("Mtexter"));
		assertEquals("￥17600.0", order.getStringExtra("zprice"));
		assertEquals("豪华团", order.getStringExtra("curriculum_name_item"));
		assertEquals("2027年2月8日出发", order.getStringExtra("teaching_item"));
		assertEquals("旅游", order.getStringExtra("titlep"));
		assertEquals("2", order.getStringExtra("type"));
	}

	@Test
	public void priceRulesQuantityLimitsAndSoldOut() {
		// the quantity stays within 1 and the scene's places (豪华团: 2), the price follows it
		OrderFormActivity2 travel = form("12");
		tap(travel.findViewById(R.id.matchesrl));
		choose(travel.matchesList, "豪华团");
		waitFor("the other type", () -> "￥8800.00".equals(text(travel, R.id.cpjiage)));
		tap(travel.findViewById(R.id.bt02));
		assertEquals("库存不足,库存量：2", toastOf(travel.findViewById(R.id.bt02)));
		assertEquals("￥17600.0", text(travel, R.id.cpjiage));
		assertEquals("2", travel.quantityEdit.getMtext());
		tap(travel.findViewById(R.id.bt01));
		assertEquals("商品数量不能少于1", toastOf(travel.findViewById(R.id.bt01)));
		assertEquals("￥8800.0", text(travel, R.id.cpjiage));
		assertEquals("1", travel.quantityEdit.getMtext());

		// a venue whose session is sold out: the code's message, and the buy button is disabled
		OrderFormActivity2 football = form("1");
		assertTrue(football.buyLayout.isEnabled());
		tap(football.findViewById(R.id.teachingrl));
		ShadowToast.reset();
		choose(football.teachingList, "徐汇体育场");
		waitFor("the sold-out session", () -> "￥1200.00".equals(text(football, R.id.cpjiage)));
		assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
		assertFalse(football.buyLayout.isEnabled());
	}

	@Test
	public void aChoiceLeftOutIsRefusedUntilTheSessionsArrive() {
		signedIn("1", "500");
		Intent toForm = buy("12");
		List<Runnable> held = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		OrderFormActivity2 form = launch(toForm);
		assertEquals("请选择旅游类型", toastOf(form.findViewById(R.id.buyd)));
		assertNull(shadowOf(form).getNextStartedActivity());
		// the sessions arrive: the default one stands for the choice
		ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		held.forEach(r -> new Thread(r).start());
		waitFor("the scenes", () -> form.sceneId != null);
		tap(form.findViewById(R.id.buyd));
		assertEquals("2011", waitForStarted(form).getStringExtra("scene_id"));
	}

	@Test
	public void theOlderFormStartedByTheHost() {
		signedIn("1", "500");
		// the host gives it the extras the product detail's buy button gives the newer form
		OrderFormActivity form = launch(buy("1").setClass(RuntimeEnvironment.getApplication(), OrderFormActivity.class));
		waitFor("the price of the default session", () -> "1100.00".equals(text(form, R.id.orderprice)));
		waitFor("the scenes", () -> form.sceneId != null);
		assertEquals("￥1100.00", text(form, R.id.cpjiage));
		tap(form.findViewById(R.id.matchesrl));
		choose(form.matchesList, "暑期集训班");
		waitFor("the summer session", () -> "￥1600.00".equals(text(form, R.id.cpjiage)));
		tap(form.findViewById(R.id.curriculumrl));
		choose(form.curriculumList, "7月1日-7月15日");
		((TextView) form.findViewById(R.id.lianxi)).setText("张先生");
		((TextView) form.findViewById(R.id.phoneet)).setText("13800000000");
		tap(form.findViewById(R.id.buyd));
		Intent order = waitForStarted(form);
		assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("2004", order.getStringExtra("scene_id"));
		assertEquals("1", order.getStringExtra("Mtext"));
		assertEquals("暑期集训班", order.getStringExtra("curriculum_name_item"));
		assertEquals("张先生", order.getStringExtra("lianxi_item"));
	}

	/** The last record of a table with the field's value. */
	static JsonObject last(String table, String key, String value) {
		JsonObject last = null;
		for (JsonObject o : server.store().table(table)) if (o.get(key).getAsString().equals(value)) last = o;
		return last;
	}

	static void confirm() {
		waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void exchangeAMallProductForPoints() {
		signedIn("2", "1200");
		IntegralExchangeActivity screen = launch(buy("17"));
		assertEquals("500分", text(screen, R.id.cpjiage));
		tap(screen.findViewById(R.id.bt02));
		assertEquals("1000.0分", text(screen, R.id.cpjiage));
		tap(screen.findViewById(R.id.buyd));
		confirm();
		Intent main = waitForStarted(screen);
		assertEquals("0", main.getStringExtra("tab"));
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		assertEquals(200, server.store().user("2").get("user_points").getAsInt());
		JsonObject order = last("orders", "preorder_userid", "2");
		assertEquals(17, order.get("preorder_productid").getAsInt());
		assertEquals(2, order.get("preorder_counts").getAsInt());
		assertEquals(1000, order.get("preorder_usedpoints").getAsInt());
		assertEquals(1, order.get("preorder_paymentstatus").getAsInt());
		JsonObject log = last("pointsLog", "_userid", "2");
		assertEquals(-1000, log.get("points").getAsInt());
	}

	@Test
	public void tooFewPointsGiveNoOrder() {
		int orders = server.store().table("orders").size();
		// the screen's own check, on the points the app knows: 500 are enough for one bottle, not for two
		signedIn("1", "500");
		IntegralExchangeActivity screen = launch(buy("17"));
		tap(screen.findViewById(R.id.bt02));
		assertEquals("积分不足", toastOf(screen.findViewById(R.id.buyd)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// the points the app knows are out of date (user 3 has none): the server refuses
		signedIn("3", "5000");
		IntegralExchangeActivity stale = launch(new Intent(RuntimeEnvironment.getApplication(), IntegralExchangeActivity.class)
				.putExtra("product_name", "儿童足球").putExtra("product_price", "1200分").putExtra("products_id", "18"));
		tap(stale.findViewById(R.id.buyd));
		confirm();
		waitFor("the answer", () -> "兑换失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(stale).getNextStartedActivity());
		assertEquals(orders, server.store().table("orders").size());
		assertEquals(0, server.store().user("3").get("user_points").getAsInt());
	}

	@Test
	public void enterThePointsToDeduct() {
		signedIn("1", "500");
		Intent asked = new Intent(RuntimeEnvironment.getApplication(), TheuseintegralActivitiy.class)
				.putExtra("product_maxdeductiblepoints", "300");
		TheuseintegralActivitiy screen = launch(asked);
		assertEquals("300积分", text(screen, R.id.mycoupon));
		EditText points = (EditText) screen.findViewById(R.id.integral_et);
		points.setText("400");
		assertEquals("您输入的积分已超过本单可使用积分的上限，请重新输入.", toastOf(screen.findViewById(R.id.backbutton)));
		points.setText(".");
		assertEquals("请输入有效的积分.", toastOf(screen.findViewById(R.id.backbutton)));
		points.setText("250");
		assertEquals("2.5元", text(screen, R.id.money_tv));
		tap(screen.findViewById(R.id.backbutton));
		assertTrue(screen.isFinishing());
		assertEquals("250", RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getString("integralnunum", ""));
		// asked again, it shows the amount entered
		assertEquals("250", text(launch(asked), R.id.integral_et));
		// more than the user's points
		signedIn("3", "100");
		TheuseintegralActivitiy poor = launch(asked);
		((EditText) poor.findViewById(R.id.integral_et)).setText("200");
		assertEquals("您的积分不足，请重新输入.", toastOf(poor.findViewById(R.id.backbutton)));
		assertFalse(poor.isFinishing());
	}
}
