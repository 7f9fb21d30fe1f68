package com.ixvitro.yldsports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvitro.yldsports.library.LoadingLayout;
import com.ixvitro.yldsports.util.UserPrefs;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The start command (README): runs the app from its launcher under Robolectric against the stand-in server,
 * until the main screen shows, and prints what each screen shows. Not part of the test run.
 */
public class AppStart extends AppTestBase {

	@Test
	public void start() {
		// the QQ, Weibo and WeChat users who sign in (unset = nobody signs in that way)
		Tencent.signInOpenId = System.getProperty("yldsports.qq");
		com.sina.weibo.sdk.a.a.a.signInUid = System.getProperty("yldsports.weibo");
		WXAPIFactory.signInCode = System.getProperty("yldsports.wechat");
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		print(splash);
		Intent next = waitForStarted(splash);
		if (next.getComponent().getClassName().equals(FirstInstallActivity.class.getName())) {
			FirstInstallActivity guide = launch(next);
			print(guide);
			System.out.println("  (turning to the guide's last page and pressing its start button)");
			((android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
			guide.findViewById(R.id.startBtn).performClick();
			next = shadowOf(guide).getNextStartedActivity();
		}
		MainActivity main = launch(next);
		print(main);
		Activity screen = null;
		for (String tag : new String[] { "home", "audition", "products", "personal" }) {
			MainActivity.tabHost.setCurrentTabByTag(tag);
			Intent tab = Shadow.<ShadowTabHost.ShadowTabSpec>extract(shadowOf(MainActivity.tabHost).getCurrentTabSpec())
					.getContentAsIntent();
			screen = launch(tab);
			long end = System.currentTimeMillis() + 3000;
			waitFor("the tab to load", () -> System.currentTimeMillis() > end);
			System.out.println("  tab " + tag + ":");
			print(screen);
		}
		int button = Tencent.signInOpenId != null ? R.id.login_qq : com.sina.weibo.sdk.a.a.a.signInUid != null
				? R.id.login_weibo : WXAPIFactory.signInCode != null ? R.id.login_wechat : 0;
		if (button != 0) {
			System.out.println("  (opening the login screen from the personal tab and signing in)");
			screen.findViewById(R.id.txiang).performClick();
			screen = launch(waitForStarted(screen));
			print(screen);
			screen.findViewById(button).performClick();
			for (Intent shown; !(screen instanceof MainActivity) && (shown = startedWithin(screen, 5000)) != null; ) {
				screen = launch(shown);
				print(screen);
			}
			System.out.println(screen instanceof MainActivity ? "  signed in as user " + new UserPrefs(screen).getUid()
					: "  (a new account: the screen asks for a phone number to bind)");
		}
	}

	/** The screen the activity starts within the time, or null. */
	private static Intent startedWithin(Activity activity, long millis) {
		long end = System.currentTimeMillis() + millis;
		Intent[] started = new Intent[1];
		waitFor("a started screen", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
				|| System.currentTimeMillis() > end);
		return started[0];
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView(), "  ");
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE || view instanceof LoadingLayout) {
			return;
		}
		int id = view.getId();
		String name = (id >>> 24) == 0x7f || (id >>> 24) == 0x01 ? view.getResources().getResourceEntryName(id) : "";
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + name + ": " + ((TextView) view).getText());
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			System.out.println(indent + name + ": [image]");
		} else if (view instanceof AdapterView) {
			int count = ((AdapterView<?>) view).getCount();
			if (view instanceof ListView) {
				count -= ((ListView) view).getHeaderViewsCount() + ((ListView) view).getFooterViewsCount();
			}
			System.out.println(indent + name + ": list of " + count + " items");
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
