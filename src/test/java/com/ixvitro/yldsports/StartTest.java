package com.ixvitro.yldsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.ixvitro.yldsports.Activity.TrainingActivity;
import com.ixvitro.yldsports.Fragment.ThemeActivity;
import com.ixvitro.yldsports.library.cache.ObjectCacheStore;
import com.ixvitro.yldsports.util.Goods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

	private static void markGuideSeen() {
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstIn", false).commit();
	}

	@Test
	public void firstRunShowsTheGuideThenTheMainScreen() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Intent next = waitForStarted(splash);
		assertEquals(FirstInstallActivity.class.getName(), next.getComponent().getClassName());

		FirstInstallActivity guide = launch(next);
		// the start button shows on the last page only
		View start = guide.findViewById(R.id.startBtn);
		assertEquals(View.GONE, start.getVisibility());
		((android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertFalse(guide.getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
	}

	@Test
	public void laterRunShowsTheLaunchAdAndSkipOpensTheMainScreen() throws Exception {
		markGuideSeen();
		// the first start caches the launch ad and opens the main screen when its time runs out
		SplashScreen first = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals(MainActivity.class.getName(), waitForStarted(first).getComponent().getClassName());
		waitFor("the cached launch ad", () -> ObjectCacheStore.load(first, "LaunchadData", Goods.class) != null);
		// the cached picture half written, as a start's own save may leave it while the splash reads it (this time the
		// server has no launch ad, so nothing writes it again): the ad shows without a picture, as on a device
		java.nio.file.Path cached = new java.io.File(ObjectCacheStore.cachePath).toPath();
		waitFor("the cached picture", () -> cached.toFile().length() > 0);
		java.nio.file.Files.write(cached, java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(cached), (int) cached.toFile().length() / 2));
		server.store().find("ads", "_position", "LaunchAD").addProperty("_position", "");

		SplashScreen second = Robolectric.buildActivity(SplashScreen.class).setup().get();
		waitFor("the launch ad", () -> second.launchImage.getVisibility() == View.VISIBLE);
		second.dismissButton.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutANetworkTheSplashScreenSaysSoAndStops() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("连接服务器失败", splash.versionText.getText().toString());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void theMainScreenOpensEachOfItsFourTabs() {
		markGuideSeen();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		MainActivity main = launch(waitForStarted(splash));
		int[] buttons = { R.id.main_tab_audition, R.id.main_tab_products, R.id.main_tab_personal, R.id.main_tab_home };
		String[] tags = { "audition", "products", "personal", "home" };
		Class<?>[] screens = { TrainingActivity.class, ThemeActivity.class, PersonActivity.class, HomeActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(tags[i], MainActivity.tabHost.getCurrentTabTag());
			// Robolectric's TabHost keeps the tab's Intent; the host starts that screen
			Intent content = shadowOf(MainActivity.tabHost).getCurrentTabSpec() == null ? null
					: org.robolectric.shadow.api.Shadow.<org.robolectric.shadows.ShadowTabHost.ShadowTabSpec>extract(
							shadowOf(MainActivity.tabHost).getCurrentTabSpec()).getContentAsIntent();
			Activity shown = launch(content);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertEquals(screens[i], shown.getClass());
			assertFalse(shown.isFinishing());
		}
	}
}
