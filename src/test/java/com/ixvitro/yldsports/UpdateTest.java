package com.ixvitro.yldsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ProgressBar;

import com.ixvitro.yldsports.Activity.SetupActivity;

import java.io.File;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UpdateTest extends AppTestBase {

	/** The alert dialogs shown since the last (re)start whose title starts so. */
	static Stream<AlertDialog> shown(String title) {
		return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).map(d -> (AlertDialog) d)
				.filter(d -> String.valueOf(shadowOf(d).getTitle()).startsWith(title));
	}

	/** Waits for a dialog with this title to be shown and returns it. */
	static AlertDialog dialog(String title) {
		waitFor(title, () -> shown(title).count() > 0);
		return shown(title).reduce((first, last) -> last).get();
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		waitFor("the click", () -> true);
	}

	/** The next start of the app (a new process runs MainActivity's first start again). */
	static MainActivity restart(MainActivity main) {
		ShadowDialog.reset();
		((IncoolApplication) main.getApplication()).firstRun = true;
		return launch(new Intent(main, MainActivity.class));
	}

	/** Checks by hand, as SetupActivity's update row does, and waits for the answer. */
	static void checkInSetup() {
		SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
		setup.findViewById(R.id.setup_update).performClick();
		// its "checking" dialog shows until the answer comes
		waitFor("the answer", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog
				&& !d.isShowing()));
	}

	@Test
	public void aNewerVersionIsOfferedAgainAfterLaterButNotAfterIgnore() {
		server.setLatestVersion("1.1");
		MainActivity main = ProfileTest.startMain(); // its first start checks for an update
		click(dialog("有新的版本 (1.1)"), AlertDialog.BUTTON_NEUTRAL); // 回头再说
		main = restart(main);
		click(dialog("有新的版本 (1.1)"), AlertDialog.BUTTON_NEGATIVE); // 忽略
		restart(main);
		// the next start's check ends before a check by hand, which still offers the version: one offer
		checkInSetup();
		assertEquals(1, shown("有新的版本").count());
	}

	@Test
	public void downloadFetchesTheApkButDoesNotInstallOneThatIsNotThisApp() {
		server.setLatestVersion("2.0");
		MainActivity main = ProfileTest.startMain(); // its first start checks for an update
		click(dialog("有新的版本 (2.0)"), AlertDialog.BUTTON_POSITIVE); // 下载更新
		click(dialog("确认"), AlertDialog.BUTTON_POSITIVE); // not on wifi: download anyway
		ProgressBar progress = dialog("软件版本更新").findViewById(R.id.progressBar);
		waitFor("the download", () -> progress.getProgress() == 100);
		waitFor("the install check", () -> !new File(AppUpdater.apkPath).exists());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void theSameVersionSaysNothingAtStartAndUpToDateWhenCheckedInSetup() {
		ProfileTest.startMain();
		checkInSetup();
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
		assertEquals(0, shown("有新的版本").count());
	}

	@Test
	public void versionsCompareByNumberPartByPart() {
		assertEquals(0, AppUpdater.compareVersions("1.0", "1.0"));
		assertTrue(AppUpdater.compareVersions("1.0", "1.1") < 0);
		assertTrue(AppUpdater.compareVersions("1.0", "1.0.1") < 0);
		assertTrue(AppUpdater.compareVersions("1.9", "1.10") < 0);
		assertTrue(AppUpdater.compareVersions("2.0", "10.0") < 0);
		assertFalse(AppUpdater.compareVersions("1.10", "1.9") < 0);
	}
}
