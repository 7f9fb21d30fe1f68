package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.PersonActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.SplashScreen;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** Log in, third-party sign-in, register, recover the password, change the phone number, bind an e-mail. */
public class AccountTest extends AppTestBase {

	/** Starts the app from its launcher, as a returning user, and opens the personal tab. */
	private static PersonActivity personalTab() {
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", 0).edit().putBoolean("isFirstIn", false).commit();
		MainActivity main = launch(waitForStarted(Robolectric.buildActivity(SplashScreen.class).setup().get()));
		main.findViewById(R.id.main_tab_personal).performClick();
		return launch(Shadow.<ShadowTabHost.ShadowTabSpec>extract(shadowOf(MainActivity.tabHost).getCurrentTabSpec())
				.getContentAsIntent());
	}

	/** The personal tab's avatar: the login screen, or the profile when signed in. */
	private static <T extends Activity> T fromAvatar() {
		PersonActivity tab = personalTab();
		tab.findViewById(R.id.txiang).performClick();
		return launch(waitForStarted(tab));
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Clicks, after the half second the app's repeated-click guard wants between clicks. */
	private static void tap(Activity a, int id) {
		clickAfterGuard(a.findViewById(id));
	}

	/** Clicks and returns the toast the click leads to. */
	private static String toastOf(Activity a, int id) {
		ShadowToast.reset();
		tap(a, id);
		waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Asks for the SMS code for the phone typed in the screen and types what the server sent. */
	private static void smsCode(Activity a, String phone) {
		assertEquals("验证码已发送", toastOf(a, R.id.fasong));
		type(a, R.id.yanzhengm, server.store().smsCode(phone));
	}

	private static SharedPreferences userInfo() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0);
	}

	private static void signedIn(String uid) {
		userInfo().edit().putString("UID", uid).putString("user_name", "u" + uid).putString("user_password", "T").commit();
	}

	private static LoginActivity login(LoginActivity login, String name, String password) {
		type(login, R.id.login_username, name);
		type(login, R.id.login_password, password);
		tap(login, R.id.login_button);
		return login;
	}

	private static JsonObject user(String key, String value) {
		return server.store().find("users", key, value);
	}

	/** On the bind screen a new third-party user binds a phone; ends on the main screen's personal tab, signed in. */
	private static JsonObject bindsAPhone(ZhuceActivity bind, String phone, String key, String id) {
		type(bind, R.id.shoujihao, phone);
		smsCode(bind, phone);
		tap(bind, R.id.xiayibu);
		assertEquals("4", waitForStarted(bind).getStringExtra("tab"));
		JsonObject u = user(key, id);
		assertEquals(phone, u.get("user_phonenumber").getAsString());
		assertTrue(u.get("_avatar").getAsString().startsWith("/static/img/avatar_"));
		assertEquals(u.get("user_id").getAsString(), userInfo().getString("UID", ""));
		return u;
	}

	/** Signs in with QQ as a new user from the personal tab; returns the screen that asks for a phone to bind. */
	private static ZhuceActivity qqBindScreen(String openId, String nickname, String figureUrl) {
		Tencent.signInOpenId = openId;
		UserInfo.nickname = nickname;
		UserInfo.figureUrl = figureUrl;
		LoginActivity login = fromAvatar();
		tap(login, R.id.login_qq);
		return launch(waitForStarted(login));
	}

	@Test
	public void logInWithPhoneNumberFromThePersonalTab() {
		LoginActivity login = login(fromAvatar(), "13800000000", "123456");
		waitFor("the login", login::isFinishing);
		assertEquals("1", userInfo().getString("UID", ""));
		assertEquals("E10ADC3949BA59ABBE56E057F20F883E", userInfo().getString("user_password", ""));
		assertNull(shadowOf(login).getNextStartedActivity());
		// back on the personal tab, the user is shown
		PersonActivity tab = personalTab();
		waitFor("the user's name", () -> "测试用户".equals(((TextView) tab.findViewById(R.id.name)).getText().toString()));
	}

	@Test
	public void loginRules() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_username, "test");
		assertEquals("请输入用户名和密码", toastOf(login, R.id.login_button));
		type(login, R.id.login_password, "654321");
		assertEquals("用户名或密码错误", toastOf(login, R.id.login_button));
		type(login, R.id.login_username, "nobody");
		assertEquals("用户名不存在", toastOf(login, R.id.login_button));
		assertFalse(login.isFinishing());
		assertEquals("", userInfo().getString("UID", ""));

		// opened by a button that needs a login (identifier=order): back to the product
		ProductDetailsActivity.productId = "2";
		Intent fromBuy = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("identifier", "order");
		Intent product = waitForStarted(login(launch(fromBuy), "test", "123456"));
		assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("2", product.getStringExtra("product_id"));
	}

	@Test
	public void signInWithQqThenBindAPhone() {
		ZhuceActivity bind = qqBindScreen("qq_openid_new", "qqkid", server.baseUrl() + "/static/img/qq.png");
		JsonObject u = bindsAPhone(bind, "13600000001", "_qq", "qq_openid_new");
		assertEquals("qqkid", u.get("user_name").getAsString());
	}

	@Test
	public void signInWithWechatThenBindAPhone() {
		WXAPIFactory.signInCode = "wx_unionid_new";
		LoginActivity login = fromAvatar();
		tap(login, R.id.login_wechat);
		// WeChat answers through the app's wxapi.WXEntryActivity, which hands the user to the bind screen
		ZhuceActivity bind = launch(waitForStarted(launch(waitForStarted(login))));
		waitFor("the WeChat user", () -> "wx_unionid_new".equals(((TextView) bind.findViewById(R.id.Wechat_Name)).getText()
				.toString()));
		bindsAPhone(bind, "13600000005", "_wechat", "wx_unionid_new");
	}

	@Test
	public void signInWithWeiboThenBindAPhone() {
		com.sina.weibo.sdk.a.a.a.signInUid = "sina_uid_new";
		com.sina.weibo.sdk.a.a.a.signInName = "weibokid";
		com.sina.weibo.sdk.a.a.a.signInAvatar = server.baseUrl() + "/static/img/weibo.png";
		LoginActivity login = fromAvatar();
		tap(login, R.id.login_weibo);
		JsonObject u = bindsAPhone(launch(waitForStarted(login)), "13600000006", "_sina", "sina_uid_new");
		assertEquals("weibokid", u.get("user_name").getAsString());
		// signed out, the next Weibo sign-in goes straight to the main screen
		userInfo().edit().clear().commit();
		LoginActivity again = fromAvatar();
		tap(again, R.id.login_weibo);
		assertEquals(MainActivity.class.getName(), waitForStarted(launch(waitForStarted(again))).getComponent().getClassName());
		assertEquals(u.get("user_id").getAsString(), userInfo().getString("UID", ""));
	}

	@Test
	public void aNewUserWhoseAvatarCannotBeFetchedIsStillSignedIn() {
		ZhuceActivity bind = qqBindScreen("qq_openid_noface", "nofacekid", "http://127.0.0.1:1/qq.png"); // nothing answers there
		type(bind, R.id.shoujihao, "13600000007");
		smsCode(bind, "13600000007");
		tap(bind, R.id.xiayibu);
		assertEquals("4", waitForStarted(bind).getStringExtra("tab"));
		assertEquals("上传微信头像失败", ShadowToast.getTextOfLatestToast());
		assertEquals(user("_qq", "qq_openid_noface").get("user_id").getAsString(), userInfo().getString("UID", ""));
	}

	@Test
	public void withTheServerUnreachableNoDialogStaysAndTheCodeCanBeAskedAgain() {
		ZhuceActivity bind = qqBindScreen("qq_openid_offline", "offlinekid", server.baseUrl() + "/static/img/qq.png");
		type(bind, R.id.shoujihao, "13600000009");
		stopServer();
		assertEquals("加载数据失败", toastOf(bind, R.id.fasong));
		assertTrue(bind.sendCodeButton.isEnabled());
		startServer();
		smsCode(bind, "13600000009");
		stopServer();
		assertEquals("加载数据失败", toastOf(bind, R.id.xiayibu));
		assertFalse(bind.bindDialog.isShowing());

		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(again, R.id.login_username, "test");
		type(again, R.id.login_password, "123456");
		assertEquals("加载数据失败", toastOf(again, R.id.login_button));
		assertFalse(again.loadingDialog.isShowing());
	}

	@Test
	public void aBoundWeiboAccountSignsStraightIn() {
		com.sina.weibo.sdk.a.a.a.signInUid = "sina_uid_bob";
		LoginActivity login = fromAvatar();
		tap(login, R.id.login_weibo);
		Intent main = waitForStarted(launch(waitForStarted(login)));
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("4", main.getStringExtra("tab"));
		assertEquals("3", userInfo().getString("UID", ""));
	}

	@Test
	public void registerWithPhoneNumberSmsCodeAndPassword() {
		LoginActivity login = fromAvatar();
		tap(login, R.id.login_register);
		ZhuceActivity step1 = launch(waitForStarted(login));
		type(step1, R.id.shoujihao, "13600000002");
		smsCode(step1, "13600000002");
		ZhuceActivity2 step2 = launch(waitForStarted(clicked(step1, R.id.xiayibu)));
		type(step2, R.id.nicheng, "newkid");
		type(step2, R.id.mima, "pass1234");
		tap(step2, R.id.zzhuce);
		assertEquals("4", waitForStarted(step2).getStringExtra("tab"));
		assertEquals(user("user_name", "newkid").get("user_id").getAsString(), userInfo().getString("UID", ""));
		// the new user can log in with the phone number
		LoginActivity again = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13600000002", "pass1234");
		waitFor("the login", again::isFinishing);
	}

	private static Activity clicked(Activity a, int id) {
		tap(a, id);
		return a;
	}

	@Test
	public void registrationRules() {
		ZhuceActivity step1 = Robolectric.buildActivity(ZhuceActivity.class).setup().get();
		type(step1, R.id.shoujihao, "13800000000");
		assertEquals("手机号码已经被注册,如忘记密码，请进行密码找回", toastOf(step1, R.id.fasong));
		type(step1, R.id.shoujihao, "13600000003");
		smsCode(step1, "13600000003");
		type(step1, R.id.yanzhengm, "12345");
		assertEquals("必须填写正确的动态码", toastOf(step1, R.id.xiayibu));

		Intent named = new Intent(step1, ZhuceActivity2.class).putExtra("shoujihao", "13600000003");
		ZhuceActivity2 step2 = launch(named);
		type(step2, R.id.nicheng, "test");
		type(step2, R.id.mima, "pass1234");
		assertEquals("用户名已存在", toastOf(step2, R.id.zzhuce));
	}

	@Test
	public void recoverThePasswordAndChangeIt() {
		LoginActivity login = fromAvatar();
		tap(login, R.id.login_back_password);
		BackPasswordActivity recover = launch(waitForStarted(login));
		type(recover, R.id.shoujihao, "13600000009");
		assertEquals("该手机号码尚未注册", toastOf(recover, R.id.fasong));
		type(recover, R.id.shoujihao, "13700000002");
		smsCode(recover, "13700000002");
		ChangePasswordActivity change = launch(waitForStarted(clicked(recover, R.id.xiayibu)));
		assertEquals(View.GONE, change.findViewById(R.id.yuanpasswordl).getVisibility());
		type(change, R.id.xinPassword, "newpass1");
		type(change, R.id.quePassword, "newpass1");
		assertEquals("密码修改成功", toastOf(change, R.id.affirm));
		assertTrue(change.isFinishing());
		LoginActivity again = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "bob", "newpass1");
		waitFor("the login", again::isFinishing);
		assertEquals("3", userInfo().getString("UID", ""));
	}

	@Test
	public void changeTheBoundPhoneNumber() {
		signedIn("2");
		PersonalActivity profile = fromAvatar();
		waitFor("the profile", () -> "13900000001".equals(profile.phoneNumber));
		profile.findViewById(R.id.personal_phone).performClick();
		PhonenumberActivity step1 = launch(waitForStarted(profile));
		smsCode(step1, "13900000001");
		PhonenumberActivity2 step2 = launch(waitForStarted(clicked(step1, R.id.xiayibu)));
		type(step2, R.id.shoujihao, "13700000002");
		assertEquals("手机号码已经被注册", toastOf(step2, R.id.fasong));
		type(step2, R.id.shoujihao, "13600000004");
		smsCode(step2, "13600000004");
		PhonenumberActivity3 done = launch(waitForStarted(clicked(step2, R.id.xiayibu)));
		assertEquals("13600000004", ((TextView) done.findViewById(R.id.phoneName)).getText().toString());
		assertEquals("13600000004", user("user_id", "2").get("user_phonenumber").getAsString());
		done.findViewById(R.id.Complete).performClick();
		assertEquals(PersonalActivity.class.getName(), waitForStarted(done).getComponent().getClassName());
	}

	@Test
	public void bindAnEmail() {
		signedIn("1");
		PersonalActivity profile = fromAvatar();
		profile.findViewById(R.id.personal_email).performClick();
		EmailActivity email = launch(waitForStarted(profile));
		type(email, R.id.email, "kid@example");
		assertEquals("邮箱格式不正确", toastOf(email, R.id.emaily));
		type(email, R.id.email, "kid@example.org");
		assertEquals("验证邮件已发送，请查收", toastOf(email, R.id.emaily));
		assertEquals("kid@example.org", user("user_id", "1").get("user_email").getAsString());
		EmailActivity2 sent = launch(waitForStarted(email));
		assertEquals("验证邮件已发送至：kid@example.org", ((TextView) sent.findViewById(R.id.emailtv)).getText().toString());
		sent.findViewById(R.id.affirm).performClick();
		assertEquals(PersonalActivity.class.getName(), waitForStarted(sent).getComponent().getClassName());
	}
}
