package com.ixvitro.yldsports.Activity;

import static com.ixvitro.yldsports.Activity.BookingFormTest.signedIn;
import static com.ixvitro.yldsports.Activity.BookingFormTest.tap;
import static com.ixvitro.yldsports.Activity.BookingFormTest.texts;
import static com.ixvitro.yldsports.Activity.BookingFormTest.toastOf;
import static com.ixvitro.yldsports.Activity.CheckoutTest.row;
import static com.ixvitro.yldsports.Activity.CheckoutTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses (AddressActivity in address mode, DeliveryAddressActivity) and travellers (its traveller tab, VisitorActivity). */
public class AddressTravellerTest extends AppTestBase {

	/** The list screen as the host starts it (address mode), or with the traveller tab; its list loaded. */
	static AddressActivity list(Intent intent) {
		AddressActivity screen = launch(intent);
		waitFor("the list", () -> screen.addressListView.getAdapter() != null);
		return screen;
	}

	static Intent addresses() {
		return new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class);
	}

	static Intent travellers() {
		return addresses().putExtra("tab", "y");
	}

	static List<String> shown(AddressActivity screen) {
		List<String> out = new ArrayList<>();
		ListView list = screen.addressListView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(texts(list.getAdapter().getView(i, null, list)).get(0));
		return out;
	}

	/** Picks the region in the delivery address screen's region picker. */
	static void region(DeliveryAddressActivity screen, String region) {
		screen.findViewById(R.id.xuanaddressl).performClick();
		ListView areas = (ListView) ((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView()).getChildAt(0);
		BookingFormTest.choose(areas, region);
	}

	@Test
	public void addAndOpenDeliveryAddresses() {
		signedIn("1", "500");
		AddressActivity screen = list(addresses());
		assertEquals(List.of("上海市浦东新区世纪大道100号", "上海市徐汇区漕溪北路18号"), shown(screen));

		// add one
		tap(screen.findViewById(R.id.xinaddress));
		DeliveryAddressActivity add = launch(waitForStarted(screen));
		waitFor("the user's phone number", () -> "13800000000".equals(add.userPhone));
		region(add, "上海市");
		assertEquals("上海市", text(add, R.id.xuanaddress));
		type(add, R.id.xiangaddress, "浦东新区张江路88号");
		type(add, R.id.ems, "201203");
		tap(add.findViewById(R.id.baocuend));
		AddressActivity after = list(waitForStarted(add));
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("上海市浦东新区世纪大道100号", "上海市徐汇区漕溪北路18号", "上海市浦东新区张江路88号"), shown(after));
		JsonObject added = server.store().find("addresses", "useraddress_address", "上海市浦东新区张江路88号");
		assertEquals("13800000000", added.get("useraddress_phonenumber").getAsString());
		assertEquals("201203", added.get("useraddress_zipcode").getAsString());

		// an opened address is shown, without a save button (nothing would update it: saving added a copy)
		row(after, "上海市徐汇区漕溪北路18号").findViewById(R.id.see).performClick();
		DeliveryAddressActivity opened = launch(waitForStarted(after));
		assertEquals("上海市徐汇区漕溪北路18号", text(opened, R.id.xiangaddress));
		assertEquals("200030", text(opened, R.id.ems));
		assertEquals(View.GONE, opened.findViewById(R.id.baocuend).getVisibility());

		// an address tapped in the list becomes the delivery address of the next order, even with another row tapped since
		AddressActivity again = list(addresses());
		View tapped = row(again, "上海市浦东新区张江路88号");
		row(again, "上海市徐汇区漕溪北路18号");
		tapped.findViewById(R.id.address_itme).performClick();
		assertEquals(added.get("useraddress_id").getAsString(),
				RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getString("addressid", ""));
	}

	@Test
	public void anEmptyAddressFieldIsRefused() {
		signedIn("1", "500");
		AddressActivity screen = list(addresses());
		tap(screen.findViewById(R.id.xinaddress));
		DeliveryAddressActivity add = launch(waitForStarted(screen));
		assertEquals("请填写详细地址", toastOf(add.findViewById(R.id.baocuend)));
		region(add, "浙江省");
		type(add, R.id.xiangaddress, "杭州市西湖区文三路1号");
		assertEquals("邮编不能为空", toastOf(add.findViewById(R.id.baocuend)));
		type(add, R.id.ems, "31001");
		assertEquals("请输入6位邮编", toastOf(add.findViewById(R.id.baocuend)));
		assertNull(shadowOf(add).getNextStartedActivity());
		assertNull(server.store().find("addresses", "useraddress_address", "浙江省杭州市西湖区文三路1号"));
	}

	@Test
	public void addPickAndDeleteTravellers() {
		signedIn("1", "500");
		AddressActivity screen = list(travellers());
		assertEquals(List.of("张小明", "张大伟"), shown(screen));

		// add one
		tap(screen.findViewById(R.id.xinaddress));
		VisitorActivity visitor = launch(waitForStarted(screen));
		type(visitor, R.id.nameyou, "李小红");
		((Spinner) visitor.findViewById(R.id.adult)).setSelection(1);
		type(visitor, R.id.Certificates, "310104201201010021");
		tap(visitor.findViewById(R.id.baocuend));
		AddressActivity after = list(waitForStarted(visitor));
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("张小明", "张大伟", "李小红"), shown(after));
		JsonObject added = server.store().find("travellers", "usertraveller_name", "李小红");
		assertEquals("2", added.get("usertraveller_type").getAsString());

		// see one
		row(after, "李小红").findViewById(R.id.see).performClick();
		VisitorActivity seen = launch(waitForStarted(after));
		assertEquals("310104201201010021", text(seen, R.id.Certificates));
		assertEquals("儿童", ((Spinner) seen.findViewById(R.id.adult)).getSelectedItem().toString());

		// delete one
		AddressActivity list = list(travellers());
		ShadowToast.reset();
		row(list, "张小明").findViewById(R.id.daletetv).performClick();
		waitFor("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		waitFor("the list again", () -> shown(list).equals(List.of("张大伟", "李小红")));
		assertNull(server.store().find("travellers", "usertraveller_name", "张小明"));
	}

	@Test
	public void anEmptyTravellerFieldIsRefused() {
		signedIn("1", "500");
		AddressActivity screen = list(travellers());
		tap(screen.findViewById(R.id.xinaddress));
		VisitorActivity visitor = launch(waitForStarted(screen));
		assertEquals("请输入游客姓名", toastOf(visitor.findViewById(R.id.baocuend)));
		type(visitor, R.id.nameyou, "王小刚");
		assertEquals("请输入身份证号码", toastOf(visitor.findViewById(R.id.baocuend)));
		type(visitor, R.id.Certificates, "31010420120101");
		assertEquals("请输入正确的身份证号码", toastOf(visitor.findViewById(R.id.baocuend)));
		assertFalse(visitor.isFinishing());
		assertNull(server.store().find("travellers", "usertraveller_name", "王小刚"));
	}
}
