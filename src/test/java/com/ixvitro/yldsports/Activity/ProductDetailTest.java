package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.HomeActivity;
import com.ixvitro.yldsports.ProductsAndPersonalTabTest;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ProductDetailTest extends AppTestBase {

	@After
	public void uninstallWeChat() {
		WXAPIFactory.installed = false;
		WXAPIFactory.lastRequest = null;
	}

	/** The stored login of user 1 (500 points), as LoginTask writes it. */
	private static void logIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
				.putString("UID", "1").putString("user_name", "test")
				.putString("user_password", PasswordEncryptor.encrypt("", "123456")).putString("user_points", "500").commit();
	}

	/** Opens a product's detail as a product list does, and waits for it and its related products to load. */
	private static ProductDetailsActivity open(String productId) {
		ProductDetailsActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
				.putExtra("product_id", productId));
		waitFor("the product and its related products", () -> detail.productNameView.getText().length() > 0
				&& detail.contentPager != null && detail.commentListView.getAdapter() != null);
		return detail;
	}

	private static String html(WebView view) {
		return shadowOf(view).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void aRecommendedProductShowsItsDetailTabsCommentsAndRelatedProducts() {
		HomeActivity home = launch(ProductsAndPersonalTabTest.openTab(R.id.main_tab_home));
		afterGuard();
		((ListView) home.findViewById(R.id.listtrain)).performItemClick(null, 0, 0);
		Intent opened = waitForStarted(home);
		ProductDetailsActivity detail = launch(opened);
		waitFor("the product", () -> detail.contentPager != null && detail.commentListView.getAdapter() != null);

		assertEquals("少儿足球基础班", detail.productNameView.getText().toString());
		assertEquals("体育培训", detail.titleView.getText().toString());
		assertEquals("￥1100.00", detail.groupPriceView.getText().toString());
		assertEquals("￥1500.00", detail.marketPriceView.getText().toString());
		assertEquals("浦东新区", detail.addressView.getText().toString());
		assertEquals("足球", detail.projectView.getText().toString());
		assertEquals("小学", detail.priceView.getText().toString());
		ViewPager pictures = (ViewPager) detail.slideshowFrame.findViewById(R.id.viewPager);
		waitFor("the pictures", () -> pictures != null && pictures.getAdapter() != null);
		assertEquals(1, pictures.getAdapter().getCount());
		waitFor("the vendor", () -> "星辰体育俱乐部".equals(detail.overviewHtml));

		assertEquals(3, detail.contentPager.getAdapter().getCount());
		assertEquals("<p>每周两次，专业教练带领孩子掌握足球基本功。</p>",
				html((WebView) detail.detailsFragment.getView().findViewById(R.id.course_tv)));
		assertEquals("<p>下单后请在24小时内完成支付。</p>", html((WebView) detail.commentFragment.getView().findViewById(R.id.costtv)));

		waitFor("the comments", () -> detail.commentList.size() == 2);
		assertEquals("3条评价", detail.comment_denum.getText().toString());
		assertEquals("4.3分", detail.comment_goods.getText().toString());
		detail.commentLayout.performClick();
		Intent all = shadowOf(detail).getNextStartedActivity();
		assertEquals(AllCommentActivity.class.getName(), all.getComponent().getClassName());
		assertEquals("1", all.getStringExtra("product_id"));
		assertEquals("101", all.getStringExtra("product_vendorid"));

		assertEquals(4, detail.productList.size());
		detail.commentListView.performItemClick(null, 0, 0);
		Intent related = shadowOf(detail).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), related.getComponent().getClassName());
		assertEquals("2", related.getStringExtra("product_id"));
		ProductDetailsActivity second = open(related.getStringExtra("product_id"));
		assertEquals("少儿篮球提高班", second.productNameView.getText().toString());
	}

	@Test
	public void theBookingProcessPageShowsTheStepsOfTheProductsType() {
		ProductDetailsActivity course = open("1");
		afterGuard();
		course.paymentButton.performClick();
		waitFor("the booking process", () -> shadowOf(course.paymentWebView).getLastLoadDataWithBaseURL() != null);
		assertEquals("<p>1. 选择场次 2. 填写报名信息 3. 在线支付 4. 凭短信到场</p>", html(course.paymentWebView));

		ProductDetailsActivity mall = open("17");
		afterGuard();
		mall.paymentButton.performClick();
		waitFor("the exchange process", () -> shadowOf(mall.paymentWebView).getLastLoadDataWithBaseURL() != null);
		assertEquals("<p>1. 选择商品 2. 确认收货地址 3. 积分兑换</p>", html(mall.paymentWebView));
	}

	@Test
	public void aProductWithoutCommentsSaysSo() {
		ProductDetailsActivity detail = open("9");
		waitFor("the comments", () -> detail.comment_denum.getText().length() > 0);
		assertEquals("暂无评价", detail.comment_denum.getText().toString());
		assertEquals(View.GONE, detail.comment_goods.getVisibility());
		assertTrue(detail.commentList.isEmpty());
	}

	@Test
	public void theCouponEntryShowsForAProductWithCouponsAndSaysWhetherTheUserHasDrawnOne() {
		logIn();
		ProductDetailsActivity detail = open("1");
		assertEquals(View.VISIBLE, detail.receiveCouponLayout.getVisibility());
		assertEquals("20元优惠券", detail.couponsName.getText().toString());
		waitFor("the coupon check", () -> detail.receiveCouponLayout.hasOnClickListeners());
		detail.receiveCouponLayout.performClick();
		Intent draw = shadowOf(detail).getNextStartedActivity();
		assertEquals(ReceiveCouponsAciivity.class.getName(), draw.getComponent().getClassName());
		assertEquals("20", draw.getStringExtra("product_couponwhenorder"));
		assertEquals("30", draw.getStringExtra("product_couponwhenactivate"));
		assertEquals("1", draw.getStringExtra("products_id"));
		assertEquals("1", draw.getStringExtra("Uid"));
		assertEquals("0", draw.getStringExtra("Status"));

		JsonObject coupon = new JsonObject();
		coupon.addProperty("coupon_id", 1001);
		coupon.addProperty("coupon_userid", 1);
		coupon.addProperty("coupon_amount", "20.00");
		coupon.addProperty("coupon_valid", "1");
		coupon.addProperty("_productid", 1);
		server.store().add("coupons", coupon);
		ProductDetailsActivity again = open("1");
		waitFor("the coupon check", () -> again.receiveCouponLayout.hasOnClickListeners());
		again.receiveCouponLayout.performClick();
		assertEquals("1", shadowOf(again).getNextStartedActivity().getStringExtra("Status"));

		assertEquals(View.GONE, open("2").receiveCouponLayout.getVisibility());
	}

	@Test
	public void theBuyButtonAsksForALoginAndThenOpensTheBookingForm() {
		ProductDetailsActivity guest = open("1");
		guest.buyIcon.performClick();
		Intent login = shadowOf(guest).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("order", login.getStringExtra("identifier"));
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

		logIn();
		ProductDetailsActivity detail = open("1");
		waitFor("the vendor", () -> "星辰体育俱乐部".equals(detail.overviewHtml));
		for (View button : new View[] { detail.buyIcon, detail.registrationButton }) {
			afterGuard();
			button.performClick();
			Intent form = shadowOf(detail).getNextStartedActivity();
			assertEquals(OrderFormActivity2.class.getName(), form.getComponent().getClassName());
			assertEquals("1", form.getStringExtra("product_id"));
			assertEquals("少儿足球基础班", form.getStringExtra("product_name"));
			assertEquals("1", form.getStringExtra("type"));
			assertEquals("￥1100.00", form.getStringExtra("product_price"));
			assertEquals("1200.00", form.getStringExtra("pricek"));
			assertEquals("星辰体育俱乐部", form.getStringExtra("product_vendorid"));
			assertEquals("浦东新区", form.getStringExtra("product_area"));
			assertEquals("体育培训", form.getStringExtra("titlep"));
		}
	}

	@Test
	public void theBuyButtonOfAMallProductExchangesItOnlyWithEnoughPoints() {
		logIn();
		ProductDetailsActivity bottle = open("17");
		waitFor("the user's points", () -> bottle.swipeStartX == 500);
		bottle.buyIcon.performClick();
		Intent exchange = shadowOf(bottle).getNextStartedActivity();
		assertEquals(IntegralExchangeActivity.class.getName(), exchange.getComponent().getClassName());
		assertEquals("17", exchange.getStringExtra("products_id"));
		assertEquals("运动水壶", exchange.getStringExtra("product_name"));
		assertEquals("500分", exchange.getStringExtra("product_price"));

		ProductDetailsActivity ball = open("18");
		waitFor("the user's points", () -> ball.swipeStartX == 500);
		ball.buyIcon.performClick();
		assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
		assertTrue(ball.isFinishing());
	}

	@Test
	public void followingAProductCountsItOnceAndTheServerKeepsIt() {
		ProductDetailsActivity guest = open("4");
		afterGuard();
		guest.followButton.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
		assertEquals("只有登录后才能关注商品", ShadowToast.getTextOfLatestToast());

		logIn();
		ProductDetailsActivity detail = open("4");
		assertEquals("41", detail.followTextView.getText().toString());
		assertTrue(detail.followButton.isEnabled());
		afterGuard();
		detail.followButton.performClick();
		waitFor("the follow", () -> "42".equals(detail.followTextView.getText().toString()));
		assertFalse(detail.followButton.isEnabled());

		ProductDetailsActivity again = open("4");
		assertEquals("42", again.followTextView.getText().toString());
		assertFalse(again.followButton.isEnabled());
	}

	@Test
	public void shareSendsTheProductsPageToWeChatMomentsOrFriends() {
		WXAPIFactory.installed = true;
		ProductDetailsActivity detail = open("1001");
		assertTrue(detail.invitation_button.isEnabled());
		int[] buttons = { R.id.Circle_friends, R.id.Friends };
		int[] scenes = { SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneSession };
		for (int i = 0; i < buttons.length; i++) {
			afterGuard();
			detail.invitation_button.performClick();
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(buttons[i])
					.performClick();
			SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
			assertEquals(scenes[i], sent.scene);
			assertEquals("亲子飞盘体验日", sent.message.title);
			assertEquals("周末亲子活动，名额有限", sent.message.description);
			assertEquals("http://www.shop.example/product/1001", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
		}
	}

	@Test
	public void theOlderDetailScreenShowsAProductTheSameWayAndSharesIt() {
		WXAPIFactory.installed = true;
		WeekendAvtivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), WeekendAvtivity.class)
				.putExtra("product_id", "1001"));
		waitFor("the product and its tabs", () -> detail.sectionAdapter != null && detail.sectionAdapter.getView() != null);
		assertEquals("亲子飞盘体验日", detail.productName.getText().toString());
		assertEquals("活动", detail.detailsTitle.getText().toString());
		assertEquals("周末亲子活动，名额有限", detail.subheadingName.getText().toString());
		assertEquals("￥100.00", detail.groupPrice.getText().toString());
		assertEquals("￥160.00", detail.nowPrice.getText().toString());
		assertEquals(View.GONE, detail.receiveCouponLayout.getVisibility());
		ViewPager pictures = (ViewPager) detail.slideshowLayout.findViewById(R.id.viewPager);
		waitFor("the pictures", () -> pictures != null && pictures.getAdapter() != null);
		assertEquals(2, pictures.getAdapter().getCount());
		assertEquals("<p>亲子飞盘游戏与基础传接。</p>",
				html((WebView) detail.sectionAdapter.getView().findViewById(R.id.course_tv)));

		afterGuard();
		detail.shareButton.performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.Friends)
				.performClick();
		SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
		assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
		assertEquals("亲子飞盘体验日", sent.message.title);
		assertEquals("http://www.shop.example/product/1001", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
	}
}
