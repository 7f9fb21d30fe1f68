package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.ProductsActivity;
import com.ixvitro.yldsports.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Competition registration, logged in as seed user 1: from the competitions list (the products hub, which the host
 * starts) to a competition's detail, its booking form, the registration screen with a form a player, and payment.
 */
public class CompetitionRegistrationTest extends AppTestBase {
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mN4hwMwDC0JAL7TsoFrMxanAAAAAElFTkSuQmCC");

	/** Each test starts from the seed data: orders and registrations are added on the server. */
	@After
	public void freshServer() {
		stopServer();
		PayTask.answerPaid = false;
	}

	/** Hub → competitions → the competition at this row → its detail's registration button → the booking form. */
	static OrderFormActivity2 bookingForm(int row) {
		VoteTest.logIn();
		ProductsActivity hub = Robolectric.buildActivity(ProductsActivity.class).setup().get();
		hub.findViewById(R.id.Sign_up).performClick();
		VoteActivity competitions = launch(shadowOf(hub).getNextStartedActivity());
		waitFor("the competitions", () -> competitions.competitionList.size() == 3);
		competitions.listView.performItemClick(null, row, row);
		ProductDetailsActivity detail = launch(shadowOf(competitions).getNextStartedActivity());
		waitFor("the product", () -> detail.registrationButton.hasOnClickListeners());
		assertEquals("赛事", detail.titleView.getText().toString());
		BookingFormTest.tap(detail.registrationButton);
		OrderFormActivity2 form = launch(waitForStarted(detail));
		waitFor("the scene", () -> form.sceneId != null);
		return form;
	}

	/** The booking form's button opens the registration screen: its player rows and the competition loaded. */
	static StartinglActivity registration(int row) {
		OrderFormActivity2 form = bookingForm(row);
		BookingFormTest.tap(form.findViewById(R.id.buyd));
		StartinglActivity starting = launch(waitForStarted(form));
		waitFor("the players", () -> StartinglActivity.listView.getAdapter() != null && starting.orderJson != null);
		return starting;
	}

	/** Opens the player's form from its row and waits for its fields. */
	static RegistrationActivity playerForm(StartinglActivity starting, int row) {
		ListView list = StartinglActivity.listView;
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		RegistrationActivity form = launch(shadowOf(starting).getNextStartedActivityForResult().intent);
		waitFor("the fields", () -> form.formAdapter != null && form.listView.getChildCount() == form.formFields.size());
		return form;
	}

	static void type(RegistrationActivity form, int row, int input, String text) {
		((EditText) form.listView.getChildAt(row).findViewById(input)).setText(text);
	}

	/** Submits the player's form; when it closes, its answers go back to the registration screen. */
	static void submit(RegistrationActivity form, StartinglActivity starting) {
		form.submitButton.performClick();
		if (form.isFinishing()) {
			shadowOf(starting).receiveResult(new Intent(starting, RegistrationActivity.class), shadowOf(form).getResultCode(),
					shadowOf(form).getResultIntent());
		}
	}

	/** Fills the contact and phone, clears what was started before and presses the next step. */
	static void nextStep(StartinglActivity starting, String contact, String phone) {
		starting.urgentContactInput.setText(contact);
		starting.contactNumInput.setText(phone);
		while (shadowOf(starting).getNextStartedActivity() != null) {
			// the player forms and the gallery
		}
		ShadowToast.reset();
		starting.nextStepLayout.performClick();
	}

	/** Registers one player, 王小明, for the competition 6201, up to the payment screen it opens. */
	static OnlineActivity registerOnePlayer() {
		StartinglActivity starting = registration(1);
		RegistrationActivity player = playerForm(starting, 0);
		type(player, 0, R.id.text_tv, "王小明");
		type(player, 3, R.id.digits_tv, "8");
		submit(player, starting);
		nextStep(starting, "王大明", "13800138000");
		OnlineActivity pay = launch(waitForStarted(starting));
		assertTrue(starting.isFinishing());
		return pay;
	}

	/** Pays with Alipay on the payment screen, confirming the amount. */
	static void payWithAlipay(OnlineActivity pay) {
		pay.findViewById(R.id.online_alipay).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	static JsonObject registrationOf(JsonObject order) {
		return server.store().find("registrations", "registration_orderid", order.get("preorder_id").getAsString());
	}

	@Test
	public void registerAPlayerForACompetitionAndPayThenSeeTheOrder() {
		StartinglActivity starting = registration(1);
		assertEquals("￥150.0", StartinglActivity.priceView.getText().toString());
		assertEquals(1, StartinglActivity.listView.getAdapter().getCount());
		RegistrationActivity player = playerForm(starting, 0);
		assertEquals("用户1", player.titleText.getText().toString());
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < player.listView.getChildCount(); i++) {
			labels.addAll(BookingFormTest.texts(player.listView.getChildAt(i).findViewById(R.id.name_tv)));
		}
		assertEquals(List.of("*姓名", "*性别", "*组别", "*年龄", "照片"), labels);
		type(player, 0, R.id.text_tv, "王小明");
		((Spinner) player.listView.getChildAt(2).findViewById(R.id.spinner_linear)).setSelection(1);
		type(player, 3, R.id.digits_tv, "8");
		// the photo: its row, then its image, picked from the gallery
		player.listView.performItemClick(player.listView.getChildAt(4), 4, 4);
		player.listView.getChildAt(4).findViewById(R.id.img_linear).performClick();
		Intent pick = shadowOf(player).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/8");
		shadowOf(player.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PNG));
		shadowOf(player).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		submit(player, starting);
		assertTrue(player.isFinishing());

		nextStep(starting, "王大明", "13800138000");
		Intent online = waitForStarted(starting);
		assertEquals(OnlineActivity.class.getName(), online.getComponent().getClassName());
		assertEquals("150.0", online.getStringExtra("final_price"));
		JsonObject order = CheckoutTest.lastOrder("1");
		assertEquals(6201, order.get("preorder_productid").getAsInt());
		assertEquals(4001, order.get("preorder_sceneid").getAsInt());
		assertEquals(1, order.get("preorder_counts").getAsInt());
		assertEquals("王大明", order.get("preorder_contacts").getAsString());
		assertEquals(order.get("preorder_outtradeno").getAsString(), online.getStringExtra("order_id"));
		JsonObject registration = registrationOf(order);
		assertEquals("[{\"组别\":\"U10\",\"姓名\":\"王小明\",\"年龄\":\"8\",\"性别\":\"男\"}]", registration.get("registration_players").toString());
		assertEquals("[\"照片\"]", registration.get("registration_imagekeys").toString());
		assertEquals("[\"/static/img/reg_4001_1.png\"]", registration.get("registration_images").toString());

		PayTask.answerPaid = true;
		OnlineActivity pay = launch(online);
		payWithAlipay(pay);
		EntryActivity entry = launch(waitForStarted(pay));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, CheckoutTest.lastOrder("1").get("preorder_paymentstatus").getAsInt());

		// the registration's "my orders" lists it
		entry.findViewById(R.id.mycoupon).performClick();
		MyOrderActivity orders = launch(waitForStarted(entry));
		waitFor("the order", () -> {
			for (int i = 0; i < orders.orders.size(); i++) {
				if (orders.orders.get(i).getId().equals(order.get("preorder_id").getAsString())) return true;
			}
			return false;
		});
	}

	@Test
	public void aRedrawnRowKeepsItsChoiceAndARowOfAnotherFieldIsNotReused() {
		RegistrationActivity player = playerForm(registration(1), 0);
		View gender = player.listView.getChildAt(1);
		((RadioGroup) gender.findViewById(R.id.radio_linear)).check(1);
		assertSame(gender, player.formAdapter.getView(1, gender, player.listView));
		assertEquals("女", player.formAdapter.getAnswers().get("性别"));
		View photo = player.formAdapter.getView(4, player.listView.getChildAt(0), player.listView);
		assertNotNull(photo.findViewById(R.id.img_linear));
	}

	@Test
	public void aPlayerLeftUnfilledOrARequiredFieldLeftEmptyIsRefusedAndNothingIsSent() {
		StartinglActivity starting = registration(1);
		int orders = server.store().table("orders").size();
		// the player count stays within the competition's limits (1 to 3)
		View minus = starting.numberInput.findViewById(R.id.bt01), plus = starting.numberInput.findViewById(R.id.bt02);
		minus.performClick();
		assertEquals("报名人数不能少于1", ShadowToast.getTextOfLatestToast());
		plus.performClick();
		plus.performClick();
		plus.performClick();
		assertEquals("报名人数不能大于3", ShadowToast.getTextOfLatestToast());
		assertEquals(3, StartinglActivity.listView.getAdapter().getCount());
		minus.performClick();
		minus.performClick();

		nextStep(starting, "王大明", "13800138000");
		assertEquals("用户1的数据没有填写，请填写完整后，再进行下一步。", ShadowToast.getTextOfLatestToast());

		RegistrationActivity player = playerForm(starting, 0);
		type(player, 3, R.id.digits_tv, "8");
		ShadowToast.reset();
		submit(player, starting);
		assertEquals("请把资料填写完整，带*的为必填项且不能大于20位", ShadowToast.getTextOfLatestToast());
		assertFalse(player.isFinishing());
		type(player, 0, R.id.text_tv, "王小明");
		type(player, 3, R.id.digits_tv, "8岁");
		submit(player, starting);
		assertEquals("请输入正确的年龄", ShadowToast.getTextOfLatestToast());
		assertFalse(player.isFinishing());
		type(player, 3, R.id.digits_tv, "8");
		submit(player, starting);
		assertTrue(player.isFinishing());

		nextStep(starting, "", "13800138000");
		assertEquals("联系人不能为空或大于16位", ShadowToast.getTextOfLatestToast());
		nextStep(starting, "王大明", "1380013");
		assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(starting).getNextStartedActivity());
		assertEquals(orders, server.store().table("orders").size());
		assertTrue(server.store().table("registrations").isEmpty());
	}

	@Test
	public void anUnpaidAlipayAnswerLeavesTheRegistrationsOrderUnpaid() {
		OnlineActivity pay = registerOnePlayer();
		JsonObject order = CheckoutTest.lastOrder("1");
		ShadowToast.reset();
		payWithAlipay(pay);
		waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pay).getNextStartedActivity());
		assertFalse(pay.isFinishing());
		assertEquals(0, CheckoutTest.lastOrder("1").get("preorder_paymentstatus").getAsInt());
		assertEquals(6201, registrationOf(order).get("registration_productid").getAsInt());
	}

	@Test
	public void aFreeCompetitionIsConfirmedAndFinishedWithoutPayment() {
		StartinglActivity starting = registration(2);
		assertEquals("￥0.0", StartinglActivity.priceView.getText().toString());
		RegistrationActivity player = playerForm(starting, 0);
		type(player, 0, R.id.text_tv, "李小红");
		type(player, 1, R.id.digits_tv, "13900139000");
		submit(player, starting);
		ShadowAlertDialog.reset();
		nextStep(starting, "李大红", "13900139000");
		waitFor("the confirmation", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("确认支付吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent entry = waitForStarted(starting);
		assertEquals(EntryActivity.class.getName(), entry.getComponent().getClassName());
		JsonObject order = CheckoutTest.lastOrder("1");
		assertEquals(6202, order.get("preorder_productid").getAsInt());
		assertEquals(1, order.get("preorder_paymentstatus").getAsInt());
		assertEquals("free", order.get("preorder_paymentmethod").getAsString());
		assertEquals("[{\"姓名\":\"李小红\",\"手机号码\":\"13900139000\"}]", registrationOf(order).get("registration_players").toString());
	}
}
