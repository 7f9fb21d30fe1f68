package com.ixvitro.yldsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvitro.yldsports.util.Goods;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeFeedTest extends AppTestBase {

	/** Starts the app from its launcher, as a returning user, and opens the home tab. */
	static HomeActivity openHome() {
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstIn", false).commit();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		launch(waitForStarted(splash));
		return launch(new Intent(splash, HomeActivity.class));
	}

	@Test
	public void theHomeFeedShowsTheServersAdsAndReloadsOnPull() {
		HomeActivity home = openHome();
		waitFor("the ad images", () -> home.bigAdImage.getDrawable() instanceof BitmapDrawable
				&& home.swimmingImage6.getDrawable() instanceof BitmapDrawable);
		List<String> icons = SplashScreen.cachedAds;
		assertEquals(6, icons.size());
		assertTrue(icons.get(0).startsWith(server.baseUrl() + "/static/img/"));
		waitFor("the banner", () -> home.slideShowView.adList.size() > 0);
		// the recommended list holds the server's first page of RB ads
		assertEquals(6, home.trainList.getAdapter().getCount());
		assertTrue(((Goods) home.recommendList.get(0)).getGoodsName().startsWith(server.baseUrl()));

		// pulling down loads every slot again
		waitFor("the first load", () -> home.adsByPosition.containsKey("RB"));
		home.adsByPosition.clear();
		home.refreshScrollView.setRefreshing();
		waitFor("the reload", () -> !home.refreshScrollView.isRefreshing());
		assertTrue(home.adsByPosition.containsKey("bigads"));
		assertFalse(((List) home.adsByPosition.get("R4_3")).isEmpty());
	}

	@Test
	public void theHomeFeedOpensWhenTheServerHasNoAdsForItsSlots() {
		// only the banner and the launch ad are left
		Map<JsonObject, JsonElement> slots = new IdentityHashMap<>();
		for (JsonObject ad : server.store().table("ads")) {
			if (!ad.get("_position").getAsString().matches("AllAdvertisedProduct|LaunchAD")) {
				slots.put(ad, ad.get("_position"));
				ad.addProperty("_position", "none");
			}
		}
		try {
			HomeActivity home = openHome();
			assertTrue(((List) SplashScreen.adsByPosition.get("bigads")).isEmpty());
			waitFor("the home screen's own load", () -> home.adsByPosition.containsKey("RB"));
			assertEquals(0, home.trainList.getAdapter().getCount());
			// tapping the empty small ad slot does nothing
			clickAfterGuard(home.iconLayout2);
			assertNull(shadowOf(home).getNextStartedActivity());
		} finally {
			slots.forEach((ad, position) -> ad.add("_position", position));
		}
	}
}
