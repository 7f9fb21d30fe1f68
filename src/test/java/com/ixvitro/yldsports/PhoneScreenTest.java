package com.ixvitro.yldsports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The way in from the start by touch, on a phone of 360 by 740 dp: on each screen every shown view that the code looks
 * up has a size and lies on the screen (or in what scrolls), and a touch at the middle of each clickable one reaches it.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenTest extends AppTestBase {

	@Test
	public void fromTheStartEachControlHasItsPlaceOnThePhoneAndTakesATouch() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		check(splash);
		FirstInstallActivity guide = launch(waitForStarted(splash));
		((android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
		MainActivity main = launch(touch(guide, R.id.startBtn));
		int[] tabs = { R.id.main_tab_home, R.id.main_tab_audition, R.id.main_tab_products, R.id.main_tab_personal };
		Activity[] screens = new Activity[tabs.length];
		check(main);
		for (int i = 0; i < tabs.length; i++) {
			touch(main.findViewById(tabs[i]));
			screens[i] = launch(Shadow.<ShadowTabHost.ShadowTabSpec>extract(shadowOf(MainActivity.tabHost)
					.getCurrentTabSpec()).getContentAsIntent());
			check(screens[i]);
		}
		check(launch(touch(screens[0], R.id.chaxue)));
		Activity login = launch(touch(screens[3], R.id.txiang));
		check(launch(touch(login, R.id.login_register)));
	}

	/** Touches the middle of the view with this id and returns the screen that the touch starts. */
	private static Intent touch(Activity activity, int id) {
		check(activity);
		afterGuard();
		touch(activity.findViewById(id));
		return waitForStarted(activity);
	}

	private static void touch(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lays the screen out once its loading is over (at most 5 s) and fails on each fault that stays. */
	private static void check(Activity activity) {
		View root = activity.getWindow().getDecorView();
		long end = System.currentTimeMillis() + 5000;
		List<String> faults;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
			root.layout(0, 0, root.getWidth(), root.getHeight());
			faults = new ArrayList<>();
			faults(root, root, faults);
		} while (!faults.isEmpty() && System.currentTimeMillis() < end);
		assertEquals(activity.getClass().getSimpleName(), Collections.emptyList(), faults);
	}

	private static void faults(View view, View root, List<String> faults) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view.getId() >>> 24 == 0x7f) {
			String name = view.getResources().getResourceEntryName(view.getId());
			int[] at = new int[2];
			view.getLocationInWindow(at);
			Rect shown = new Rect();
			if (view.getWidth() == 0 || view.getHeight() == 0) {
				faults.add(name + " is 0 px");
			} else if (!scrolls(view, false) && (at[0] < 0 || at[0] + view.getWidth() > root.getWidth())
					|| !scrolls(view, true) && (at[1] < 0 || at[1] + view.getHeight() > root.getHeight())) {
				faults.add(name + " is off the screen");
			} else if (view.isClickable() && view.getGlobalVisibleRect(shown)) {
				View reached = reached(root, shown.centerX(), shown.centerY());
				while (reached != null && reached != view) {
					reached = reached.getParent() instanceof View ? (View) reached.getParent() : null;
				}
				if (reached == null) {
					faults.add(name + " is not reached by a touch");
				}
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				faults(((ViewGroup) view).getChildAt(i), root, faults);
			}
		}
	}

	/** Whether the view lies in something that scrolls it up and down (vertical) or sideways. */
	private static boolean scrolls(View view, boolean vertical) {
		for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
			if (vertical ? parent instanceof ScrollView || parent instanceof AbsListView
					: parent instanceof HorizontalScrollView || parent instanceof android.support.v4.view.ViewPager) {
				return true;
			}
		}
		return false;
	}

	/** The view that takes a touch at this point: the top child that takes it, else the view itself if it takes touches. */
	private static View reached(View view, int x, int y) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth()
				|| y >= at[1] + view.getHeight()) {
			return null;
		}
		if (view instanceof ViewGroup) {
			for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
				View reached = reached(((ViewGroup) view).getChildAt(i), x, y);
				if (reached != null) {
					return reached;
				}
			}
		}
		return view.isClickable() || view.isLongClickable() || view.onCheckIsTextEditor() && view.isEnabled() ? view : null;
	}
}
