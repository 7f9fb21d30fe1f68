package com.ixvitro.yldsports.Activity;

import static com.ixvitro.yldsports.Activity.BookingFormTest.choose;
import static com.ixvitro.yldsports.Activity.BookingFormTest.confirm;
import static com.ixvitro.yldsports.Activity.BookingFormTest.form;
import static com.ixvitro.yldsports.Activity.BookingFormTest.tap;
import static com.ixvitro.yldsports.Activity.BookingFormTest.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Confirm and place an order (traveller, discount code, remarks, final price), pay it, the payment result. */
public class CheckoutTest extends AppTestBase {

	@After
	public void unpaid() {
		PayTask.answerPaid = false;
		WXAPIFactory.payPaid = false;
	}

	/** The confirmation screen that the booking form's go-on opens, kept by its controller so that it can come back to the front. */
	static ActivityController<OrderActivity> confirmation(OrderFormActivity2 form) {
		tap(form.findViewById(R.id.buyd));
		ActivityController<OrderActivity> c = Robolectric.buildActivity(OrderActivity.class, waitForStarted(form)).setup();
		waitFor("the final price", () -> c.get().floatType != null);
		return c;
	}

	/** The confirmation for one place of 豪华团 (三亚冲浪五日营, ￥8800), for user 1. */
	static ActivityController<OrderActivity> surfConfirmation() {
		return surfConfirmation("1");
	}

	static ActivityController<OrderActivity> surfConfirmation(String uid) {
		OrderFormActivity2 form = form("12", uid, "1200");
		tap(form.findViewById(R.id.matchesrl));
		choose(form.matchesList, "豪华团");
		waitFor("the other type", () -> "￥8800.00".equals(text(form, R.id.cpjiage)));
		return confirmation(form);
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Types a discount code into the confirmation's code dialog and confirms it. */
	static void discountCode(OrderActivity order, String code) {
		tap(order.findViewById(R.id.order_rebate_layout));
		order.deductibleEdit1.setText(code.substring(0, Math.min(4, code.length())));
		order.deductibleEdit2.setText(code.length() > 4 ? code.substring(4, Math.min(8, code.length())) : "");
		order.deductibleEdit3.setText(code.length() > 8 ? code.substring(8, Math.min(12, code.length())) : "");
		order.deductibleEdit4.setText(code.length() > 12 ? code.substring(12) : "");
		order.rebateDialog.findViewById(R.id.rebate_confirm).performClick();
	}

	/** Clicks the row of the address or traveller list that shows the text (which binds its buttons) and returns it. */
	static View row(AddressActivity screen, String text) {
		android.widget.ListView list = screen.addressListView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (BookingFormTest.texts(row).contains(text)) {
				list.performItemClick(row, i, list.getAdapter().getItemId(i));
				return row;
			}
		}
		throw new AssertionError(text + " is not in the list");
	}

	static JsonObject lastOrder(String uid) {
		return BookingFormTest.last("orders", "preorder_userid", uid);
	}

	@Test
	public void confirmAndPlaceAnOrderThenPaymentStarts() {
		ActivityController<OrderActivity> c = surfConfirmation("2");
		OrderActivity order = c.get();
		assertEquals("三亚冲浪五日营", text(order, R.id.order_product_name));
		assertEquals("￥8800.0", text(order, R.id.order_final_price));

		// the traveller
		tap(order.findViewById(R.id.order_tourist_layout));
		Intent choice = waitForStarted(order);
		assertEquals("y", choice.getStringExtra("tab"));
		AddressActivity travellers = launch(choice);
		waitFor("the travellers", () -> travellers.addressListView.getAdapter() != null);
		View row = row(travellers, "王强");
		row.findViewById(R.id.address_itme).performClick();
		assertTrue(travellers.isFinishing());
		// a coupon of the user's usable for the product
		waitFor("the coupons", () -> "1张可用".equals(text(order, R.id.order_coupon_count)));
		tap(order.findViewById(R.id.order_coupon_layout));
		UseCouponActivity coupons = launch(waitForStarted(order));
		BookingFormTest.choose(coupons.couponList, "YLD00005002-抵扣 10.00元");
		tap(coupons.findViewById(R.id.backBtn));
		assertTrue(coupons.isFinishing());
		// remarks
		tap(order.findViewById(R.id.order_remarks_layout));
		RemarksAvtivity remarks = launch(waitForStarted(order));
		type(remarks, R.id.remarks_et, "请安排靠窗座位");
		tap(remarks.findViewById(R.id.remarks_save));
		assertTrue(remarks.isFinishing());
		c.pause().resume();
		waitFor("the chosen traveller", () -> "王强".equals(text(order, R.id.order_tourist_name)));
		waitFor("the coupon off the final price", () -> "￥8790.0".equals(text(order, R.id.order_final_price)));
		// a discount code, checked by the server, comes off the final price
		discountCode(order, "8888666644442222");
		waitFor("the discount", () -> "-￥100.00".equals(text(order, R.id.order_rebate_money)));
		waitFor("the final price", () -> "￥8690.0".equals(text(order, R.id.order_final_price)));
		type(order, R.id.order_contact_et, "王女士");
		type(order, R.id.order_phone_et, "13900000001");

		// place it: /order/add, then Alipay, which answers unpaid
		ShadowToast.reset();
		tap(order.findViewById(R.id.order_submit));
		confirm();
		waitFor("the payment's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject placed = lastOrder("2");
		assertEquals(12, placed.get("preorder_productid").getAsInt());
		assertEquals(2012, placed.get("preorder_sceneid").getAsInt());
		assertEquals(1, placed.get("preorder_counts").getAsInt());
		assertEquals(8690.0, placed.get("preorder_fullprice").getAsDouble(), 0.001);
		assertEquals("请安排靠窗座位", placed.get("preorder_notes").getAsString());
		assertEquals("王女士", placed.get("preorder_contacts").getAsString());
		assertEquals("YLD00005002", placed.get("preorder_remarks").getAsString());
		assertEquals(10.0, placed.get("preorder_discountcouponamount").getAsDouble(), 0.001);
		assertEquals("8888666644442222", placed.get("preorder_travellerids").getAsString());
		assertEquals(100.0, placed.get("preorder_discountcouponamount2").getAsDouble(), 0.001);
		assertEquals(2003, placed.get("preorder_deliveryaddressid").getAsInt());
		assertEquals(0, placed.get("preorder_paymentstatus").getAsInt());
		assertTrue(PayTask.lastOrderInfo.contains("out_trade_no=\"" + placed.get("preorder_outtradeno").getAsString() + "\""));
		assertTrue(PayTask.lastOrderInfo.contains("total_fee=\"8690.0\""));
		assertNull(shadowOf(order).getNextStartedActivity());
		// the coupon and the code are used up
		assertEquals("0", server.store().find("coupons", "coupon_id", "5002").get("coupon_valid").getAsString());
		assertTrue(server.store().find("c2discounts", "_number", "8888666644442222").get("_used").getAsBoolean());
	}

	@Test
	public void aFreeOrderFinishesAtOnce() {
		OrderFormActivity2 form = form("16");
		OrderActivity order = confirmation(form).get();
		assertEquals("￥0.0", text(order, R.id.order_final_price));
		tap(order.findViewById(R.id.order_submit));
		confirm();
		Intent result = waitForStarted(order);
		assertEquals(PaymentSuccessfulActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("活动", result.getStringExtra("titlep"));
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		JsonObject placed = lastOrder("1");
		assertEquals(16, placed.get("preorder_productid").getAsInt());
		assertEquals(1, placed.get("preorder_paymentstatus").getAsInt());
	}

	@Test
	public void aWrongDiscountCodeIsRefused() {
		OrderActivity order = surfConfirmation().get();
		discountCode(order, "1234");
		assertEquals("抵扣券密码不能为空或小于16位", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		discountCode(order, "1111222233334444");
		waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("抵扣券无效或已使用", ShadowToast.getTextOfLatestToast());
		assertEquals("", order.deductibleText);
		assertEquals("￥8800.0", text(order, R.id.order_final_price));
	}

	@Test
	public void aPaidAnswerFinishesTheOrder() {
		PayTask.answerPaid = true;
		OrderActivity order = surfConfirmation().get();
		tap(order.findViewById(R.id.order_submit));
		confirm();
		Intent result = waitForStarted(order);
		assertEquals(PaymentSuccessfulActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		JsonObject placed = lastOrder("1");
		assertEquals(1, placed.get("preorder_paymentstatus").getAsInt());
		assertEquals("alipay", placed.get("preorder_paymentmethod").getAsString());
	}

	@Test
	public void theCouponsOpenedBeforeTheyArriveAreAnEmptyList() {
		OrderFormActivity2 form = form("12");
		tap(form.findViewById(R.id.buyd));
		Intent toOrder = waitForStarted(form);
		ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the confirmation's lists don't arrive
		OrderActivity order = launch(toOrder);
		tap(order.findViewById(R.id.order_coupon_layout));
		UseCouponActivity coupons = launch(waitForStarted(order));
		assertEquals(0, coupons.couponList.getAdapter().getCount());
	}

	/** ConfirmationActivity as the host starts it, with the booking form's extras. */
	static ConfirmationActivity alternative(String productId, String sceneId, String name, String title, String type) {
		BookingFormTest.signedIn("1", "500");
		return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConfirmationActivity.class)
				.putExtra("product_id", productId).putExtra("product_name", name).putExtra("scene_id", sceneId).putExtra("Mtext", "1")
				.putExtra("Mtexter", "0").putExtra("titlep", title).putExtra("type", type).putExtra("lianxi_item", "张先生")
				.putExtra("phoneet_item", "13800000000").putExtra("preorder_notes", "").putExtra("total", ""));
	}

	@Test
	public void theAlternativeConfirmAndPayScreen() {
		// a price: on to the payment screen, which places the order and pays it with Alipay (unpaid)
		ConfirmationActivity confirmation = alternative("22", "2031", "足球夏令营（七天）", "冬夏令营", "7");
		tap(confirmation.findViewById(R.id.confirmation_submit));
		Intent pay = waitForStarted(confirmation);
		assertEquals(OnlineActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("￥3800.0", text(confirmation, R.id.confirmation_price));
		OnlineActivity online = launch(pay);
		assertEquals("￥3800.0", text(online, R.id.online_final_price));
		ShadowToast.reset();
		tap(online.findViewById(R.id.online_alipay));
		confirm();
		waitFor("the payment's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject placed = lastOrder("1");
		assertEquals(22, placed.get("preorder_productid").getAsInt());
		assertEquals(3800.0, placed.get("preorder_fullprice").getAsDouble(), 0.001);
		assertEquals(0, placed.get("preorder_paymentstatus").getAsInt());
		assertTrue(PayTask.lastOrderInfo.contains(placed.get("preorder_outtradeno").getAsString()));

		// free: placed and finished at once
		ConfirmationActivity free = alternative("16", "2021", "游泳嘉年华", "活动", "4");
		tap(free.findViewById(R.id.confirmation_submit));
		confirm();
		assertEquals(PaymentSuccessfulActivity.class.getName(), waitForStarted(free).getComponent().getClassName());
		assertEquals(1, lastOrder("1").get("preorder_paymentstatus").getAsInt());
	}

	@Test
	public void aSceneTheServerCannotPriceGoesNoFurther() {
		ConfirmationActivity confirmation = alternative("22", "999999", "足球夏令营（七天）", "冬夏令营", "7");
		assertEquals("链接失败", toastOf(confirmation.findViewById(R.id.confirmation_submit)));
		assertEquals("链接失败", toastOf(confirmation.findViewById(R.id.confirmation_submit)));
		assertNull(shadowOf(confirmation).getNextStartedActivity());
	}

	/** The payment screen as an unpaid order's detail (OnlineClickListener) opens it. */
	static OnlineActivity payFromDetail(JsonObject order) {
		return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OnlineActivity.class)
				.putExtra("orderName", order.get("productname").getAsString())
				.putExtra("order_id", order.get("preorder_outtradeno").getAsString())
				.putExtra("final_price", order.get("preorder_fullprice").getAsString()).putExtra("OederDetails", "OederDetails"));
	}

	@Test
	public void payAnOrderFromItsDetailWithWechatPayOrLlpay() {
		OrderActivity order = surfConfirmation().get();
		tap(order.findViewById(R.id.order_submit));
		confirm();
		waitFor("the payment's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject placed = lastOrder("1");

		// WeChat Pay with the server's prepay parameters: no answer comes, the order stays unpaid
		OnlineActivity online = payFromDetail(placed);
		WXAPIFactory.lastRequest = null;
		tap(online.findViewById(R.id.online_wechat));
		confirm();
		waitFor("the WeChat Pay request", () -> WXAPIFactory.lastRequest instanceof PayReq);
		assertEquals(placed.get("preorder_outtradeno").getAsString(), ((PayReq) WXAPIFactory.lastRequest).prepayId);
		assertEquals(0, placed.get("preorder_paymentstatus").getAsInt());
		// LLPay: the pay service answers unpaid, with its code
		tap(online.findViewById(R.id.online_llpay));
		waitFor("LLPay's answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "用户中途取消支付，交易状态码:1006".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals(0, placed.get("preorder_paymentstatus").getAsInt());
		assertNull(shadowOf(online).getNextStartedActivity());

		// Alipay answering paid: back to the personal tab, and the order is paid
		PayTask.answerPaid = true;
		OnlineActivity again = payFromDetail(placed);
		tap(again.findViewById(R.id.online_alipay));
		confirm();
		Intent main = waitForStarted(again);
		assertEquals("4", main.getStringExtra("tab"));
		assertEquals(1, placed.get("preorder_paymentstatus").getAsInt());
		// a paid order isn't paid twice
		tap(payFromDetail(placed).findViewById(R.id.online_wechat));
		confirm();
		waitFor("the message", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("订单已支付"));
	}

	@Test
	public void wechatPayAnsweringPaidFinishesTheOrder() {
		OrderActivity order = surfConfirmation().get();
		tap(order.findViewById(R.id.order_submit));
		confirm();
		waitFor("the payment's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject placed = lastOrder("1");
		WXAPIFactory.payPaid = true;
		tap(payFromDetail(placed).findViewById(R.id.online_wechat));
		confirm();
		waitFor("the order paid", () -> placed.get("preorder_paymentstatus").getAsInt() == 1);
		assertEquals("wechat", placed.get("preorder_paymentmethod").getAsString());
	}

	static PaymentSuccessfulActivity result(String type, String title) {
		return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PaymentSuccessfulActivity.class)
				.putExtra("typeo", type).putExtra("titlep", title).putExtra("orderName", "足球众筹").putExtra("product_id", "1")
				.putExtra("zc_id", "5").putExtra("preorder_zcsceneid", "7"));
	}

	static String started(Activity a, int id) {
		tap(a.findViewById(id));
		return waitForStarted(a).getComponent().getClassName();
	}

	@Test
	public void thePaymentResultScreen() {
		// an order: my orders, or back to the list of its type
		PaymentSuccessfulActivity order = result("4", "活动");
		assertEquals(View.GONE, order.findViewById(R.id.Wxbutton).getVisibility());
		assertEquals(PersonalOrdersActivity.class.getName(), started(order, R.id.mycoupon));
		PaymentSuccessfulActivity back = result("4", "活动");
		tap(back.findViewById(R.id.backbutton));
		Intent list = waitForStarted(back);
		assertEquals(ClassifyActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("4", list.getStringExtra("type"));
		assertEquals("活动", list.getStringExtra("title"));

		// a crowdfunding place, WeChat installed: share it, my crowdfundings, back to the crowdfundings
		WXAPIFactory.installed = true;
		try {
			PaymentSuccessfulActivity zc = result("9", "zc_scene");
			assertEquals(View.VISIBLE, zc.findViewById(R.id.Wxbutton).getVisibility());
			tap(zc.findViewById(R.id.Wxbutton));
			android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			popup.getContentView().findViewById(R.id.Circle_friends).performClick();
			com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req share = (com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req) WXAPIFactory.lastRequest;
			assertEquals(com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline, share.scene);
			assertEquals("http://www.share-host.example/zc/5/scene/7/share",
					((com.tencent.mm.sdk.modelmsg.WXWebpageObject) share.message.mediaObject).webpageUrl);
			assertEquals(RaisesActivity.class.getName(), started(zc, R.id.mycoupon));
			assertEquals(CrowdFundedActivity.class.getName(), started(result("9", "zc_scene"), R.id.backBtn));
		} finally {
			WXAPIFactory.installed = false;
		}
		// no order type: the main screen's home tab
		PaymentSuccessfulActivity none = result("", "");
		tap(none.findViewById(R.id.backBtn));
		assertEquals("0", waitForStarted(none).getStringExtra("tab"));
	}
}
