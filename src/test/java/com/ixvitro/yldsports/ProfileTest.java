package com.ixvitro.yldsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.Activity.AvocationActivity;
import com.ixvitro.yldsports.Activity.ModifyNameActivity;
import com.ixvitro.yldsports.Activity.PersonalActivity;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestBase {
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mN4hwMwDC0JAL7TsoFrMxanAAAAAElFTkSuQmCC");

	/** Stores the login of seed user 1 ("test" / 123456) as LoginTask does. */
	static void logIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("UID", "1")
				.putString("user_name", "test").putString("user_password", PasswordEncryptor.encrypt("", "123456"))
				.putString("user_points", "500").putString("user_phonenumber", "13800000000").commit();
	}

	/** Starts the app from its launcher, as a returning user, up to the main screen. */
	static MainActivity startMain() {
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", 0).edit()
				.putBoolean("isFirstIn", false).commit();
		return launch(waitForStarted(Robolectric.buildActivity(SplashScreen.class).setup().get()));
	}

	/** Starts the app and opens the personal tab. */
	static PersonActivity openPersonalTab() {
		startMain().findViewById(R.id.main_tab_personal).performClick();
		return personalTab();
	}

	/** The personal tab's screen shown again (as after coming back to it). */
	static PersonActivity personalTab() {
		return launch(Shadow.<ShadowTabHost.ShadowTabSpec>extract(shadowOf(MainActivity.tabHost).getCurrentTabSpec())
				.getContentAsIntent());
	}

	/** Logs in, opens the personal tab and from it the profile screen, loaded from the server. */
	static PersonalActivity openProfile() {
		logIn();
		return openProfile(openPersonalTab());
	}

	static PersonalActivity openProfile(PersonActivity person) {
		person.findViewById(R.id.xigei).performClick();
		PersonalActivity profile = launch(shadowOf(person).getNextStartedActivity());
		waitFor("the profile", () -> text(profile, R.id.personal_phone).equals("13800000000"));
		return profile;
	}

	@Test
	public void theProfileIsEditedAndSavedOnTheServer() {
		PersonalActivity profile = openProfile();
		((Spinner) profile.findViewById(R.id.personal_gender)).setSelection(1);
		profile.findViewById(R.id.personal_birthday).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2012, 2, 3);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("the date", () -> text(profile, R.id.personal_birthday).equals("2012-3-3"));
		((TextView) profile.findViewById(R.id.personal_address)).setText("北京市朝阳区1号");
		profile.findViewById(R.id.personal_save).performClick();
		waitFor("the save", profile::isFinishing);

		JsonObject user = server.store().user("1");
		assertEquals("F", user.get("user_gender").getAsString());
		assertEquals("北京市朝阳区1号", user.get("user_address").getAsString());
		// the profile opened again shows what /user/queryinfo returns
		PersonalActivity again = openProfile(personalTab());
		assertEquals("2012-3-3", text(again, R.id.personal_birthday));
		assertEquals("北京市朝阳区1号", text(again, R.id.personal_address));
		assertEquals(1, ((Spinner) again.findViewById(R.id.personal_gender)).getSelectedItemPosition());
	}

	/** Picks an image for the avatar, as the gallery would answer. */
	static void pickAvatar(PersonalActivity profile) {
		profile.findViewById(R.id.personal_avatar).performClick();
		Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PNG));
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
	}

	@Test
	public void aPickedAvatarIsUploadedAndShownOnThePersonalTab() {
		PersonalActivity profile = openProfile();
		pickAvatar(profile);
		waitFor("the upload", () -> String.valueOf(server.store().user("1").get("_avatar")).contains("avatar_1.png"));
		PersonActivity person = personalTab();
		waitFor("the avatar url", () -> person.userId != null
				&& person.userId.startsWith(server.baseUrl() + "/static/img/avatar_1.png"));
	}

	@Test
	public void aFailedUploadIsIgnoredAndTheScreenKeepsThePickedImage() throws Exception {
		PersonalActivity profile = openProfile();
		Throwable[] crash = new Throwable[1];
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
		server.stop(); // the upload can't connect; the next test starts a new server
		server = null;
		pickAvatar(profile);
		CountDownLatch uploaded = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(uploaded::countDown);
		assertTrue(uploaded.await(15, TimeUnit.SECONDS));
		Thread.sleep(100);
		Thread.setDefaultUncaughtExceptionHandler(handler);
		assertNull(crash[0]);
		assertTrue(((ImageView) profile.findViewById(R.id.personal_avatar)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void theNicknameIsChangedUnlessItIsLongerThan30Characters() {
		PersonalActivity profile = openProfile();
		profile.findViewById(R.id.personal_nickname).performClick();
		ModifyNameActivity modify = launch(shadowOf(profile).getNextStartedActivity());
		EditText input = modify.findViewById(R.id.modify_name_input);
		input.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
		modify.findViewById(R.id.modify_name_save).performClick();
		assertEquals("昵称不能超过30个字", ShadowToast.getTextOfLatestToast());
		input.setText("小明");
		modify.findViewById(R.id.modify_name_save).performClick();
		waitFor("the save", modify::isFinishing);
		assertEquals("小明", server.store().user("1").get("user_nickname").getAsString());
		assertEquals("小明", text(openProfile(personalTab()), R.id.personal_nickname));
	}

	@Test
	public void hobbiesAreAddedAndRemovedAndSaved() {
		PersonalActivity profile = openProfile();
		profile.findViewById(R.id.personal_interest_edit).performClick();
		AvocationActivity hobbies = launch(shadowOf(profile).getNextStartedActivity());
		GridView all = hobbies.findViewById(R.id.avocation), chosen = hobbies.findViewById(R.id.avocationy);
		assertEquals(2, chosen.getAdapter().getCount()); // 足球, 游泳
		all.performItemClick(null, 1, 1); // 篮球
		all.performItemClick(null, 1, 1); // already chosen
		chosen.performItemClick(null, 0, 0); // 足球 removed
		// a first save fails (the server can't be reached); the second sends the same hobbies
		stopServer();
		hobbies.findViewById(R.id.baocuen).performClick();
		waitFor("the failure", () -> "加载数据失败".equals(ShadowToast.getTextOfLatestToast()));
		startServer();
		hobbies.findViewById(R.id.baocuen).performClick();
		waitFor("the save", hobbies::isFinishing);
		assertEquals("游泳,篮球", server.store().user("1").get("user_interest").getAsString());
		PersonalActivity back = launch(shadowOf(hobbies).getNextStartedActivity());
		waitFor("the hobbies", () -> ((ListView) back.findViewById(R.id.personal_interests)).getCount() == 2);
	}
}
