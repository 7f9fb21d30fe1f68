package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.PersonActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.SplashScreen;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.util.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** My orders: the status pages, deleting, the order details (pay, comment, product), refunds, points-exchange orders. */
public class MyOrdersTest extends AppTestBase {

	/** Each test starts from the seed data: a fresh server on the same port. */
	@Before
	public void freshServer() {
		int port = server.port();
		server.stop();
		server = StandInServer.start(port);
	}

	/** A stored login, as LoginTask writes it. */
	static void logIn(String uid, String name, String password, String phone) {
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
				.putString("UID", uid).putString("user_name", name)
				.putString("user_password", PasswordEncryptor.encrypt("", password))
				.putString("user_phonenumber", phone).commit();
	}

	/** User 2, alice, has the seed's orders. */
	static void logInAsAlice() {
		logIn("2", "alice", "abc12345", "13900000001");
	}

	/** Starts the app from its launcher as a returning user and opens the personal tab. */
	static PersonActivity personalTab() {
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstIn", false).commit();
		MainActivity main = launch(waitForStarted(Robolectric.buildActivity(SplashScreen.class).setup().get()));
		main.findViewById(R.id.main_tab_personal).performClick();
		return launch(Shadow.<ShadowTabHost.ShadowTabSpec>extract(shadowOf(MainActivity.tabHost).getCurrentTabSpec())
				.getContentAsIntent());
	}

	/** Logged in as alice: personal tab → my orders. */
	private static PersonalOrdersActivity myOrders() {
		logInAsAlice();
		return myOrdersFromThePersonalTab();
	}

	private static PersonalOrdersActivity myOrdersFromThePersonalTab() {
		PersonActivity person = personalTab();
		person.findViewById(R.id.MyOrderform).performClick();
		return launch(waitForStarted(person));
	}

	/** A status page's list (0 all, 1 unpaid, 2 paid), once its orders are loaded. */
	private static ListView page(PersonalOrdersActivity orders, int position) {
		Fragment page = orders.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.id_message_viewpager + ":" + position);
		ListView list = ((PullToRefreshListView) page.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
		waitFor("page " + position, () -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		return list;
	}

	/** The ids of the orders a page shows (between the pull-to-refresh header and footer rows). */
	private static List<Integer> ids(ListView list) {
		List<Integer> ids = new ArrayList<>();
		for (int i = 1; i < list.getCount() - 1; i++) {
			Object item = list.getItemAtPosition(i);
			if (item instanceof OrderBean) ids.add(((OrderBean) item).getPreorder_id());
		}
		return ids;
	}

	private static int position(ListView list, int orderId) {
		return ids(list).indexOf(orderId) + 1;
	}

	/** The row of an order as the page shows it. */
	private static View row(ListView list, int orderId) {
		return list.getAdapter().getView(position(list, orderId), null, list);
	}

	/** Clicks an order of a page and opens its details. */
	private static OrderDetailsActivity details(PersonalOrdersActivity orders, ListView list, int orderId) {
		list.performItemClick(null, position(list, orderId), 0);
		return launch(shadowOf(orders).getNextStartedActivity());
	}

	private static JsonObject order(int id) {
		return server.store().find("orders", "preorder_id", String.valueOf(id));
	}

	@Test
	public void myOrdersShowEachStatusAndALongPressDeletesAnOrder() {
		PersonalOrdersActivity orders = myOrders();
		ListView all = page(orders, 0), unpaid = page(orders, 1), paid = page(orders, 2);
		// alice's orders, newest first; bob's order 3006 and the crowdfunding parts are not among them
		assertEquals(List.of(3002, 3001, 3003, 3005, 3004), ids(all));
		assertEquals(List.of(3002), ids(unpaid));
		assertEquals(List.of(3001, 3003, 3005, 3004), ids(paid));
		assertEquals("前往付款", text(row(all, 3002), R.id.id_order_pay));
		assertEquals("已支付", text(row(all, 3001), R.id.id_order_pay));
		assertEquals("已退款", text(row(all, 3004), R.id.id_order_pay));
		assertEquals("少儿足球基础班", text(row(all, 3001), R.id.id_order_title));
		assertEquals("2026-11-20", text(row(all, 3001), R.id.id_order_date));

		// a row that showed the unpaid order, reused for a paid one, leaves the tap to the row: no payment
		View pay = all.getAdapter().getView(position(all, 3001), row(all, 3002), all).findViewById(R.id.id_order_pay);
		pay.performClick();
		assertNull(shadowOf(orders).getNextStartedActivity());
		assertFalse(pay.isClickable());

		// paged down to the end, then a long press deletes an order: the pages reload from the first
		PullToRefreshListView pull = (PullToRefreshListView) all.getParent().getParent();
		refreshListener(pull).onPullUpToRefresh(pull);
		waitFor("the next page", () -> all.getFooterViewsCount() == 2);
		all.getOnItemLongClickListener().onItemLongClick(all, null, position(all, 3003), 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the pages reloaded", () -> ids(all).size() == 4 && ids(paid).size() == 3);
		assertEquals(List.of(3002, 3001, 3005, 3004), ids(all));
		assertEquals(1, order(3003).get("deleteflag").getAsInt());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deleteyoukey), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anOrdersDetailsPayItCommentOnItAndOpenItsProduct() {
		PersonalOrdersActivity orders = myOrders();
		ListView all = page(orders, 0);
		OrderDetailsActivity unpaid = details(orders, all, 3002);
		assertEquals("学龄前游泳启蒙", text(unpaid, R.id.orderd_name));
		assertEquals("YLD20261125150000002", text(unpaid, R.id.orderhao));
		assertEquals("未支付", text(unpaid, R.id.xiadan));
		assertEquals("去支付", text(unpaid, R.id.ReleaseL));
		unpaid.findViewById(R.id.ReleaseL).performClick();
		Intent pay = shadowOf(unpaid).getNextStartedActivity();
		assertEquals(OnlineActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("YLD20261125150000002", pay.getStringExtra("order_id"));
		assertEquals("900.0", pay.getStringExtra("final_price"));
		assertEquals("学龄前游泳启蒙", pay.getStringExtra("orderName"));

		OrderDetailsActivity paid = details(orders, all, 3001);
		assertEquals("2026-11-20  10:35", text(paid, R.id.xiadan));
		assertEquals("2026年11月20日", text(paid, R.id.id_attented_date));
		assertEquals("申请退款", text(paid, R.id.ReleaseL));
		paid.findViewById(R.id.id_switch_to_product_comment).performClick();
		Intent comment = shadowOf(paid).getNextStartedActivity();
		assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
		assertEquals("3001", comment.getStringExtra("OID"));
		assertEquals("1", comment.getStringExtra("product_id"));
		paid.findViewById(R.id.id_switch_to_product_detail).performClick();
		Intent product = shadowOf(paid).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("1", product.getStringExtra("product_id"));
	}

	@Test
	public void refundingFromTheDetailsChangesTheOrderOnTheServerAndInTheLists() {
		PersonalOrdersActivity orders = myOrders();
		ListView all = page(orders, 0), paid = page(orders, 2);
		OrderDetailsActivity details = details(orders, all, 3001);
		details.findViewById(R.id.ReleaseL).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the refund", () -> text(details, R.id.ReleaseL).equals("退款中"));
		assertEquals(2, order(3001).get("preorder_refundstatus").getAsInt());
		waitFor("the lists updated", () -> text(row(all, 3001), R.id.id_order_pay).equals("退款中")
				&& text(row(paid, 3001), R.id.id_order_pay).equals("退款中"));
	}

	@Test
	public void ordersThatCannotBeRefundedOfferNoRefund() {
		PersonalOrdersActivity orders = myOrders();
		ListView all = page(orders, 0);
		// free
		OrderDetailsActivity free = details(orders, all, 3003);
		assertEquals(View.GONE, free.findViewById(R.id.ReleaseL).getVisibility());
		// already refunded, and commented
		OrderDetailsActivity refunded = details(orders, all, 3004);
		assertEquals("已退款", text(refunded, R.id.ReleaseL));
		assertEquals("已评论", text(refunded, R.id.id_switch_to_product_comment));
		refunded.findViewById(R.id.ReleaseL).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		refunded.findViewById(R.id.id_switch_to_product_comment).performClick();
		assertNull(shadowOf(refunded).getNextStartedActivity());
		assertEquals("已评论", ShadowToast.getTextOfLatestToast());
	}

	/** Logged in as alice: the registration result's "my orders" (the screen a paid competition registration shows). */
	private static MyOrderActivity myOrderTabs() {
		logInAsAlice();
		EntryActivity entry = launch(new Intent(RuntimeEnvironment.getApplication(), EntryActivity.class));
		entry.findViewById(R.id.mycoupon).performClick();
		Intent intent = shadowOf(entry).getNextStartedActivity();
		assertEquals("entry", intent.getStringExtra("entry"));
		MyOrderActivity orders = launch(intent);
		waitFor("the orders", () -> !orders.orders.isEmpty());
		return orders;
	}

	private static List<String> ids(MyOrderActivity orders) {
		List<String> ids = new ArrayList<>();
		for (int i = 0; i < orders.orders.size(); i++) ids.add(orders.orders.get(i).getId());
		return ids;
	}

	/** Clicks an order's row, which readies its buttons; returns the row. */
	private static View pick(MyOrderActivity orders, String orderId) {
		int position = ids(orders).indexOf(orderId) + 1;
		View row = orders.listView.getAdapter().getView(position, null, orders.listView);
		orders.listView.performItemClick(row, position, 0);
		return row;
	}

	@Test
	public void theStatusTabsListTheirOrdersAndAnOrderIsRefundedDeletedAndOpened() {
		MyOrderActivity orders = myOrderTabs();
		assertEquals(List.of("全部", "已付款", "未付款", "未付款"), List.of(orders.zueixinView.getText().toString(),
				orders.salesView.getText().toString(), orders.priceView.getText().toString(), orders.commentView.getText().toString()));
		assertEquals(List.of("3002", "3001", "3003", "3005", "3004"), ids(orders));
		orders.salesView.performClick();
		waitFor("the paid orders", () -> ids(orders).equals(List.of("3001", "3003", "3005", "3004")));
		View row = pick(orders, "3001");
		assertEquals("已付款", text(row, R.id.order_state));
		assertEquals(View.VISIBLE, row.findViewById(R.id.order_refund).getVisibility());

		row.findViewById(R.id.order_refund).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the refunding order", () -> text(pick(orders, "3001"), R.id.order_yrefund).equals("退款中"));
		assertEquals(2, order(3001).get("preorder_refundstatus").getAsInt());

		pick(orders, "3004").findViewById(R.id.order_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the list without it", () -> ids(orders).equals(List.of("3001", "3003", "3005")));

		orders.priceView.performClick();
		waitFor("the unpaid orders", () -> ids(orders).equals(List.of("3002")));
		assertEquals("未付款", text(pick(orders, "3002"), R.id.order_state));
		pick(orders, "3002").findViewById(R.id.orderitem).performClick();
		Intent intent = shadowOf(orders).getNextStartedActivity();
		assertEquals("2", intent.getStringExtra("make"));
		OrderDetailsActivity details = launch(intent);
		assertEquals("学龄前游泳启蒙", text(details, R.id.orderd_name));
		assertEquals("去支付", text(details, R.id.ReleaseL));
	}

	@Test
	public void aRefundTheServerRefusesSaysSo() {
		MyOrderActivity orders = myOrderTabs();
		View row = pick(orders, "3001");
		order(3001).addProperty("preorder_refundstatus", 2); // refunded meanwhile, from the order's details
		row.findViewById(R.id.order_refund).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the answer", () -> "退款申请失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void myPointsExchangeOrdersOpenTheirDetails() {
		logInAsAlice();
		MyIntegralActivity integral = launch(new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class));
		waitFor("the points orders", () -> integral.integralList.size() == 1);
		assertEquals("3005", integral.integralList.get(0).getId());
		View row = integral.listView.getAdapter().getView(1, null, integral.listView);
		assertEquals("运动水壶", text(row, R.id.order_name));
		assertEquals("500", text(row, R.id.order_rprice));
		integral.listView.performItemClick(row, 1, 0);
		Intent intent = shadowOf(integral).getNextStartedActivity();
		assertEquals("5", intent.getStringExtra("make"));
		OrderDetailsActivity details = launch(intent);
		assertEquals("运动水壶", text(details, R.id.orderd_name));
		assertEquals("使用500分  (抵扣5.0元)", text(details, R.id.id_order_integral));
		assertEquals(View.GONE, details.findViewById(R.id.ReleaseL).getVisibility());
	}

	@Test
	public void anotherUserSeesOnlyHisOwnOrders() {
		logIn("3", "bob", "bob12345", "13700000002");
		PersonalOrdersActivity orders = myOrdersFromThePersonalTab();
		assertEquals(List.of(3006), ids(page(orders, 0)));
		assertEquals(List.of(3006), ids(page(orders, 2)));
	}

	@Test
	public void thePaymentResultLeadsToMyOrders() {
		logInAsAlice();
		PaymentSuccessfulActivity result = launch(new Intent(RuntimeEnvironment.getApplication(), PaymentSuccessfulActivity.class));
		result.findViewById(R.id.mycoupon).performClick();
		PersonalOrdersActivity orders = launch(shadowOf(result).getNextStartedActivity());
		assertEquals(List.of(3002), ids(page(orders, 1)));
	}

	@Test
	public void loggedOutMyOrdersLeadsToTheLoginScreen() {
		PersonActivity person = personalTab();
		person.findViewById(R.id.MyOrderform).performClick();
		assertEquals(LoginActivity.class.getName(), waitForStarted(person).getComponent().getClassName());
	}
}
