/*
 * Runs the update check end to end against a local update server. start saves the server URL,
 * starts MainActivity, and waits until a next check time is stored and no dialog is showing. It
 * then rereads the settings past the DAO cache. offering writes a data file with a given updates
 * array. The tests check stored updates and news, the written package and install intent, the next
 * weekday chosen, and the logs for a server error or a missing file.
 */
package com.telvovia.stbemu.managers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import updates.UpdateServer;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.DBUpdateNews;
import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.database.UpdateSettings;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.storage.AppSettings2;

/**
 * App updates as MainActivity starts them when the next check is due.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private UpdateServer server;
	private final AppSettings2 store = AppComponent.getInstance().getRepository();

	@After
	public void stopServer() {
		server.stop();
	}

	/** Points the setting at a server for the data file, starts MainActivity and waits for the check and download. */
	private UpdateSettings start(File data) throws Exception {
		// start(0) runs the server on a free port, and the URL it returns becomes the updates URL.
		server = new UpdateServer(data);
		SettingsEntity settings = AppSetup.getInstance().getSettings();
		settings.setUpdatesUrl(server.start(0));
		store.update(settings);
		// Downloads inside the external storage, as on a device
		ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
		Robolectric.setupActivity(MainActivity.class);
		// Waits up to 500 rounds of 20 ms, about ten seconds. A next check time of 0 is taken to
		// mean the check has not finished, and a showing dialog to mean the download is still
		// running, so waiting continues while either holds.
		for (int i = 0; i < 500 && (AppSetup.getInstance().getUpdateSettings().getNextCheckTime() == 0
				|| ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		// detachAll clears each DAO's identity cache, so the settings read below come from the
		// rows the updater wrote rather than from objects cached before the check.
		store.getSession().getUpdateSettingsDao().detachAll();
		store.getSession().getDBSettingsDao().detachAll();
		UpdateSettings checked = AppSetup.getInstance().getUpdateSettings();
		assertTrue(checked.getNextCheckTime() > System.currentTimeMillis());
		return checked;
	}

	/** A data file offering these updates. */
	private File offering(String updates) throws Exception {
		// newFile fails if updates.json already exists, so each test can build at most one
		// offering.
		File data = folder.newFile("updates.json");
		Files.write(data.toPath(), ("{\"applicationId\": \"com.iptvlocal.stb\", \"updates\": [" + updates + "]}")
				.getBytes(StandardCharsets.UTF_8));
		return data;
	}

	private static Intent installIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void aFreshInstallWithADueCheckStoresDownloadsAndInstallsTheNewerUpdate() throws Exception {
		UpdateSettings checked = start(new File(UpdateServer.DATA_FILE));

		assertTrue(checked.getLastCheckTime() > 0);
		assertEquals(2, store.loadAll(DBUpdate.class).size());
		assertEquals(4, store.loadAll(DBUpdateNews.class).size());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The package is saved in the update path under the application id and must match the
		// served file byte for byte.
		File written = new File(AppComponent.getInstance().getSettingsRow().getUpdatePath(), "com.iptvlocal.stb.apk");
		assertArrayEquals(Files.readAllBytes(new File("stubs/updates/update.apk").toPath()), Files.readAllBytes(written.toPath()));
		Intent install = installIntent();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install goes through a content URI, not a file path.
		assertEquals("content://com.iptvlocal.stb.provider/external/Download/com.iptvlocal.stb.apk", install.getData().toString());
	}

	@Test
	public void noNewerUpdateDownloadsNothingAndTheNextCheckTakesTheNextStoredWeekday() throws Exception {
		Calendar now = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 to 7, with Sunday as 1. For today 3, Tuesday, the formulas give
		// 5 for the day after tomorrow and 2 for yesterday. They also wrap, so today 7 gives 2 and
		// 6.
		int today = now.get(Calendar.DAY_OF_WEEK);
		UpdateSettings settings = AppSetup.getInstance().getUpdateSettings();
		// today, the day after tomorrow and yesterday (six days on)
		settings.setDays(today + ":" + ((today + 1) % 7 + 1) + ":" + ((today + 5) % 7 + 1));
		settings.setTime("12:00");
		store.update(settings);

		long next = start(offering("")).getNextCheckTime();

		Calendar expected = (Calendar) now.clone();
		expected.set(Calendar.HOUR_OF_DAY, 12);
		expected.set(Calendar.MINUTE, 0);
		expected.set(Calendar.SECOND, 0);
		// If 12:00 today has already passed, the next stored day is the day after tomorrow, two
		// days on at 12:00.
		if (expected.getTimeInMillis() < System.currentTimeMillis()) {
			expected.add(Calendar.DAY_OF_YEAR, 2);
		}
		// Allows up to one second of difference.
		assertTrue(Math.abs(next - expected.getTimeInMillis()) < 1000);
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(installIntent());
	}

	@Test
	public void aServerErrorIsLoggedAndDownloadsNothing() throws Exception {
		// No such file exists, so the server cannot serve the data and the updater logs a warning.
		start(new File(folder.getRoot(), "unreadable.json"));

		assertTrue(ShadowLog.getLogsForTag("AppUpdater").stream()
				.anyMatch(item -> item.type == Log.WARN && item.msg.equals("Update data is NULL")));
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(installIntent());
	}

	@Test
	public void anUpdateWhoseFileIsMissingEndsTheDownloadInItsError() throws Exception {
		// The offered file gone.apk does not exist on the server, so the download request fails.
		start(offering("{\"versionCode\": 10090700, \"versionName\": \"1.9.7\", \"platform\": \"any\", \"languages\": [\"en\"],"
				+ " \"type\": 1, \"fileId\": \"stb-gone\", \"file\": \"gone.apk\", \"news\": []}"));

		List<String> errors = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppUpdater")) {
			if (item.type == Log.ERROR) {
				// Only the first line of each message is compared, because the rest holds the
				// stack trace.
				errors.add(item.msg.split("\n")[0]);
			}
		}
		assertEquals(List.of(RuntimeException.class.getName() + ": Cannot download update file"), errors);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(installIntent());
		assertFalse(new File(AppComponent.getInstance().getSettingsRow().getUpdatePath(), "com.iptvlocal.stb.apk").exists());
	}
}
