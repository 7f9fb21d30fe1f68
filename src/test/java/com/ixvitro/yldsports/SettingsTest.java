package com.ixvitro.yldsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.ixvitro.yldsports.Activity.ExpirydateActivity;
import com.ixvitro.yldsports.Activity.LoadPrizeWebViewActivity;
import com.ixvitro.yldsports.Activity.PersonalSettingsActivity;
import com.ixvitro.yldsports.toosl.SwitchView;
import com.ixvitro.yldsports.util.custom.MaterialCheckBox;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTestBase {

	/** Opens the settings from the personal tab and lets its check boxes finish animating. */
	static PersonalSettingsActivity openSettings(PersonActivity person) {
		person.findViewById(R.id.Setup).performClick();
		PersonalSettingsActivity settings = launch(shadowOf(person).getNextStartedActivity());
		settle();
		return settings;
	}

	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static boolean checked(Activity activity, int id) {
		return ((MaterialCheckBox) activity.findViewById(id)).isChecked();
	}

	/** Clicks the row, opens the web page it starts and returns the URL the web view loads; the server must serve it. */
	static String openPage(Activity from, int row, String title) throws Exception {
		from.findViewById(row).performClick();
		LoadPrizeWebViewActivity page = launch(shadowOf(from).getNextStartedActivity());
		String url = shadowOf((WebView) page.findViewById(R.id.Gift)).getLastLoadedUrl();
		assertTrue(fetch(url).contains("<title>" + title + "</title>"));
		return url;
	}

	static String fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void theNotificationSwitchesAreKeptInTheAppsPrefs() {
		PersonActivity person = ProfileTest.openPersonalTab();
		PersonalSettingsActivity settings = openSettings(person);
		assertTrue(checked(settings, R.id.id_system_check) && checked(settings, R.id.id_match_check));
		settings.findViewById(R.id.id_match_check).performClick();
		settle();
		settings = openSettings(person);
		assertTrue(checked(settings, R.id.id_system_check));
		assertFalse(checked(settings, R.id.id_match_check));

		// the main switch turns both off and disables them
		settings.findViewById(R.id.id_switch_btn).performClick();
		settle();
		settings = openSettings(person);
		assertFalse(((SwitchView) settings.findViewById(R.id.id_switch_btn)).isOpened());
		assertFalse(checked(settings, R.id.id_system_check) || settings.findViewById(R.id.id_system_check).isEnabled());
		SharedPreferences prefs = settings.getSharedPreferences("userInfo", 0);
		assertEquals(0, prefs.getInt("SWITCH_STATUS", 1) + prefs.getInt("SYSTEM_MESSAGE_STATUS", 1)
				+ prefs.getInt("MATCH_MESSAGE_STATUS", 1));
	}

	@Test
	public void aboutUsAndBusinessCooperationOpenTheirPages() throws Exception {
		PersonalSettingsActivity settings = openSettings(ProfileTest.openPersonalTab());
		assertEquals(server.baseUrl() + "/about?urlrequestfrom=android", openPage(settings, R.id.id_about_ours, "关于我们"));
		assertTrue(openPage(settings, R.id.id_business_cooperation, "商务合作").startsWith(server.baseUrl() + "/cooperation?"));
	}

	@Test
	public void logOutClearsTheLoginAndThePersonalTabShowsTheLoggedOutView() {
		ProfileTest.logIn();
		PersonActivity person = ProfileTest.openPersonalTab();
		waitFor("the user's name", () -> person.nameText.getText().toString().equals("测试用户"));
		PersonalSettingsActivity settings = openSettings(person);
		settings.findViewById(R.id.id_settings_logout).performClick();
		assertEquals("", settings.getSharedPreferences("userInfo", 0).getString("UID", ""));

		// back on the personal tab
		PersonActivity back = ProfileTest.personalTab();
		assertEquals(back.getString(R.string.login), back.nameText.getText().toString());
		assertEquals(back.getString(R.string.login_alert), back.phoneText.getText().toString());
		// logged out, the settings have no log-out row
		assertEquals(View.GONE, openSettings(back).findViewById(R.id.id_settings_logout).getVisibility());
	}

	@Test
	public void customerServiceDialsTheHotlineAndOpensTheWebsiteAndTheFaq() throws Exception {
		PersonActivity person = ProfileTest.openPersonalTab();
		person.findViewById(R.id.id_service_center).performClick();
		CallcenterActivity service = launch(shadowOf(person).getNextStartedActivity());
		assertEquals(service.getString(R.string.kefu_email), service.emailText.getText().toString());
		assertEquals(service.getString(R.string.website2), service.websText.getText().toString());
		service.findViewById(R.id.callcenter_Button).performClick();
		Intent dial = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + service.getString(R.string.kefu_phone), dial.getDataString());
		service.findViewById(R.id.callcenter_url).performClick();
		assertEquals(service.getString(R.string.website2), shadowOf(service).getNextStartedActivity().getDataString());
		service.findViewById(R.id.problemr).performClick();
		String faq = shadowOf(service).getNextStartedActivity().getStringExtra("ads_externalproductid");
		assertEquals(server.baseUrl() + "/faq", faq);
		assertTrue(fetch(faq).contains("常见问题"));
	}

	@Test
	public void theGiftCodeFromTheServerAndThePrizeListsAreShown() throws Exception {
		ProfileTest.logIn();
		HomeActivity home = HomeFeedTest.openHome();
		waitFor("the gift code", () -> home.getSharedPreferences("userInfo", 0).getString("GiftCode", "").equals("GIFT2026"));
		// the gift row of the products hub (an orphan screen: nothing in the app starts it)
		ProductsActivity hub = Robolectric.buildActivity(ProductsActivity.class).setup().get();
		hub.findViewById(R.id.Specialtopics2).performClick();
		ExpirydateActivity gift = launch(shadowOf(hub).getNextStartedActivity());
		assertEquals("GIFT2026", text(gift, R.id.myGiftCode));
		assertEquals(server.baseUrl() + "/prize/list?urlrequestfrom=android", openPage(gift, R.id.id_prize_list, "奖品列表"));
		assertEquals(server.baseUrl() + "/prize/machine?urlrequestfrom=android",
				openPage(gift, R.id.id_prize_machine_list, "兑奖机地址"));
	}
}
