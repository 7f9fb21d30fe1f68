package com.ixvitro.yldsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.Activity.ThemeDetailsActivity;
import com.ixvitro.yldsports.Fragment.ThemeActivity;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.util.bean.ThemeBean;
import com.ixvitro.yldsports.util.custom.BadgeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

public class ProductsAndPersonalTabTest extends AppTestBase {

	/** Starts the app from its launcher as a returning user and presses a tab button; returns the tab's Intent. */
	public static Intent openTab(int button) {
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstIn", false).commit();
		MainActivity main = launch(waitForStarted(Robolectric.buildActivity(SplashScreen.class).setup().get()));
		main.findViewById(button).performClick();
		return Shadow.<ShadowTabHost.ShadowTabSpec>extract(shadowOf(MainActivity.tabHost).getCurrentTabSpec())
				.getContentAsIntent();
	}

	/** Opens the personal tab inside the main screen, as the TabActivity hosts it. */
	private static PersonActivity openPersonalTab() {
		ActivityController<PersonActivity> tab = Robolectric.buildActivity(PersonActivity.class,
				openTab(R.id.main_tab_personal));
		shadowOf(tab.get()).setParent((MainActivity) MainActivity.tabHost.getContext());
		return tab.setup().get();
	}

	/** The stored login, as LoginTask writes it. */
	private static void storeLogin(String uid, String name, String password) {
		prefs().edit().putString("UID", uid).putString("user_name", name)
				.putString("user_password", PasswordEncryptor.encrypt("", password)).putString("user_points", "500")
				.putString("user_phonenumber", "13800000000").commit();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	}

	@Test
	public void theSubjectsListOpensTheSubjectClicked() {
		ThemeActivity subjects = launch(openTab(R.id.main_tab_products));
		ListView list = ((PullToRefreshListView) subjects.findViewById(R.id.id_special_listview)).getRefreshableView();
		waitFor("the subjects", () -> list.getCount() == 5 + 2);
		list.performItemClick(null, 2, 2);
		Intent subject = shadowOf(subjects).getNextStartedActivity();
		assertEquals(ThemeDetailsActivity.class.getName(), subject.getComponent().getClassName());
		ThemeBean theme = (ThemeBean) subject.getSerializableExtra("THEME_BEAN");
		assertEquals(2, theme.getSubject_id());
		assertEquals("球类运动专场", theme.getSubject_name());
	}

	@Test
	public void loggedInThePersonalCentreShowsTheUserAndTheTabShowsNewMessages() {
		JsonObject order = new JsonObject();
		order.addProperty("preorder_id", 1);
		order.addProperty("preorder_userid", 1);
		server.store().add("orders", order);
		storeLogin("1", "test", "123456");
		PersonActivity person = openPersonalTab();
		waitFor("the user's details", () -> person.nameText.getText().toString().equals("测试用户"));
		assertEquals("500分", person.integralCount.getText().toString());
		assertEquals("1个", person.orderCount.getText().toString());
		assertEquals("0张", person.orderDiscountCount.getText().toString());
		assertEquals("138****0000", person.phoneText.getText().toString());
		assertEquals("1条新消息", person.noticeLabel.getText().toString());
		ViewGroup tabButton = (ViewGroup) person.getParent().findViewById(R.id.main_tab_personal).getParent();
		BadgeView badge = (BadgeView) tabButton.getChildAt(1);
		waitFor("the tab's badge", () -> badge.getVisibility() == View.VISIBLE);
	}

	@Test
	public void loggedOutItInvitesToLogInAndALoginTheServerDoesNotKnowIsCleared() {
		storeLogin("999", "ghost", "123456");
		openPersonalTab();
		waitFor("the cleared login", () -> !prefs().contains("UID"));
		assertFalse(prefs().contains("user_password"));

		PersonActivity person = openPersonalTab();
		assertEquals("登录/注册", person.nameText.getText().toString());
		assertEquals("登录后享受更多服务", person.phoneText.getText().toString());
	}
}
