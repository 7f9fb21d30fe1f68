package com.ixvitro.yldsports;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.yintong.secure.service.PayService;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** Runs the app under Robolectric against the stand-in server, on the port that R.string.defaultServerAddress names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static StandInServer server;

	@Before
	public void startServer() {
		if (server == null) {
			String address = RuntimeEnvironment.getApplication().getString(R.string.defaultServerAddress);
			server = StandInServer.start(Integer.parseInt(address.substring(address.lastIndexOf(':') + 1)));
		}
	}

	/** The host's part in binding the LLPay service: Robolectric connects a bound service only with the binder it is given. */
	@Before
	public void giveThePayServiceBinder() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
				Robolectric.buildService(PayService.class).create().get().onBind(new Intent(app, PayService.class)));
	}

	/**
	 * Each test is a new start of the app, but Robolectric keeps the image loader of the first: it is made anew, as in a
	 * new process, so that its disk cache doesn't outgrow its 100 files across tests (past that, its trimming can spin).
	 */
	@After
	public void stopImageLoader() {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Lets background work and the main looper run until the condition holds (at most 15 s). */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits until the app's repeated-click guard (500 ms) lets the next click through. */
	protected static void afterGuard() {
		long end = System.currentTimeMillis() + 550;
		waitFor("the click guard", () -> System.currentTimeMillis() > end);
	}

	/** Clicks once the app's repeated-click guard has passed. */
	protected static void clickAfterGuard(View view) {
		afterGuard();
		view.performClick();
	}

	/** The text of the TextView with this id under the view. */
	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text of the TextView with this id on the screen. */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Picks the row showing this label in a list of matches_name rows. */
	protected static void pick(ListView list, String label) {
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (label.equals(((TextView) row.findViewById(R.id.matches_name)).getText().toString())) {
				list.performItemClick(row, i, i);
				return;
			}
		}
		throw new AssertionError(label + " not offered");
	}

	/** The refresh listener that the screen registered on the pull-to-refresh view: a pull calls it. */
	protected static OnRefreshListener2 refreshListener(PullToRefreshBase<?> view) {
		try {
			Field listener = PullToRefreshBase.class.getDeclaredField("onRefreshListener2");
			listener.setAccessible(true);
			return (OnRefreshListener2) listener.get(view);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the activity to start another screen and returns that Intent. */
	protected static Intent waitForStarted(Activity activity) {
		Intent[] started = new Intent[1];
		waitFor("a started activity", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Starts the screen the Intent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T launch(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(type, intent);
			return controller.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
