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
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		print(splash);
		Intent next = waitForStarted(splash);
		if (next.getComponent().getClassName().equals(FirstInstallActivity.class.getName())) {
			FirstInstallActivity guide = launch(next);
			print(guide);
			System.out.println("  (pressing the guide's start button)");
			guide.findViewById(R.id.startBtn).performClick();
			next = shadowOf(guide).getNextStartedActivity();
		}
		MainActivity main = launch(next);
		print(main);
		for (String tag : new String[] { "home", "audition", "products", "personal" }) {
			MainActivity.tabHost.setCurrentTabByTag(tag);
			Intent tab = Shadow.<ShadowTabHost.ShadowTabSpec>extract(shadowOf(MainActivity.tabHost).getCurrentTabSpec())
					.getContentAsIntent();
			Activity screen = launch(tab);
			long end = System.currentTimeMillis() + 3000;
			waitFor("the tab to load", () -> System.currentTimeMillis() > end);
			System.out.println("  tab " + tag + ":");
			print(screen);
		}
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
