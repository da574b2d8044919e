package com.telvovia.stbemu.managers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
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
import java.util.Random;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import updates.UpdateServer;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.DBUpdateNews;
import com.telvovia.stbemu.database.DBUpdateNewsDao;
import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.database.UpdateSettings;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.interfaces.update.UpdateManager;
import com.telvovia.stbemu.interfaces.update.models.UpdateResponse;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.storage.AppSettings2;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private UpdateServer server;
	private final AppSettings2 store = AppComponent.getInstance().getRepository();

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	private UpdateManager updater(File data) throws Exception {
		server = new UpdateServer(data);
		SettingsEntity settings = AppSetup.getInstance().getSettings();
		settings.setUpdatesUrl(server.start(0));
		store.update(settings);
		return AppComponent.getInstance().getUpdateManager();
	}

	private static UpdateResponse check(UpdateManager updater) {
		List<UpdateResponse> got = new ArrayList<>();
		updater.checkUpdates().a(got::add, error -> {
			throw new AssertionError(error);
		});
		return got.get(0);
	}

	/** A data file offering one update whose file is served slowly, in the test's folder. */
	private File slowUpdate(byte[] content, String fileId) throws Exception {
		if (content != null) {
			Files.write(folder.newFile("stb.apk").toPath(), content);
		}
		File data = folder.newFile("updates.json");
		Files.write(data.toPath(), ("{\"applicationId\": \"com.iptvlocal.stb\", \"pauseMs\": 100, \"updates\": [{"
				+ "\"versionCode\": 10090700, \"versionName\": \"1.9.7\", \"platform\": \"any\", \"languages\": [\"en\"],"
				+ " \"type\": 1, \"fileId\": \"" + fileId + "\", \"file\": \"stb.apk\", \"news\": []}]}")
				.getBytes(StandardCharsets.UTF_8));
		return data;
	}

	/** Downloads the stored update with a file id and returns the dialog once the download has ended. */
	private ProgressDialog download(UpdateManager updater, String fileId) throws Exception {
		DBUpdate update = store.findFirst(DBUpdate.class,
				com.telvovia.stbemu.database.DBUpdateDao.Properties.FileId.a(fileId));
		updater.downloadUpdate(Robolectric.setupActivity(MainActivity.class), update.getId());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		for (int i = 0; i < 500 && dialog.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertFalse(dialog.isShowing());
		return dialog;
	}

	@Test
	public void checkStoresTheServersUpdatesWithTheirNewsOnce() throws Exception {
		File data = folder.newFile("updates.json");
		String offered = new String(Files.readAllBytes(new File(UpdateServer.DATA_FILE).toPath()), StandardCharsets.UTF_8);
		Files.write(data.toPath(), offered.getBytes(StandardCharsets.UTF_8));
		UpdateManager updater = updater(data);

		UpdateResponse response = check(updater);
		assertEquals(2, response.updates.size());
		// the same updates again, one of them with a new file
		Files.write(data.toPath(), offered.replace("stb-10090800-any", "stb-10090800-any-2").getBytes(StandardCharsets.UTF_8));
		check(updater);

		List<DBUpdate> stored = store.loadAll(DBUpdate.class);
		assertEquals(2, stored.size());
		assertEquals(4, store.loadAll(DBUpdateNews.class).size());
		DBUpdate armv7 = store.findFirst(DBUpdate.class,
				com.telvovia.stbemu.database.DBUpdateDao.Properties.Platform.a("armeabi-v7a"));
		assertEquals("en,ru,uk", armv7.getLanguages());
		DBUpdateNews english = store.findFirst(DBUpdateNews.class,
				DBUpdateNewsDao.Properties.UpdateId.a(armv7.getId()), DBUpdateNewsDao.Properties.Language.a("en"));
		assertEquals("Faster portal loading.", english.getText());
	}

	@Test
	public void scheduleTakesTheNextStoredWeekdayAtTheStoredTime() throws Exception {
		Calendar now = Calendar.getInstance();
		int today = now.get(Calendar.DAY_OF_WEEK);
		UpdateSettings settings = AppSetup.getInstance().getUpdateSettings();
		// today, the day after tomorrow and yesterday (six days on)
		settings.setDays(today + ":" + ((today + 1) % 7 + 1) + ":" + ((today + 5) % 7 + 1));
		settings.setTime("12:00");

		Calendar next = AppComponent.getInstance().getUpdateManager().scheduleUpdateCheck();

		Calendar expected = (Calendar) now.clone();
		expected.set(Calendar.HOUR_OF_DAY, 12);
		expected.set(Calendar.MINUTE, 0);
		expected.set(Calendar.SECOND, 0);
		if (expected.getTimeInMillis() < System.currentTimeMillis()) {
			expected.add(Calendar.DAY_OF_YEAR, 2);
		}
		assertTrue(Math.abs(next.getTimeInMillis() - expected.getTimeInMillis()) < 1000);
		store.getSession().getUpdateSettingsDao().detachAll();
		assertEquals(next.getTimeInMillis(), AppSetup.getInstance().getUpdateSettings().getNextCheckTime());
	}

	@Test
	public void downloadWritesTheFileShowsProgressAndStartsTheInstaller() throws Exception {
		byte[] apk = new byte[700 * 1024];
		new Random(3).nextBytes(apk);
		File storage = Environment.getExternalStorageDirectory();
		AppComponent.getInstance().getSettingsRow().setUpdatePath(storage.getPath());
		UpdateManager updater = updater(slowUpdate(apk, "stb-any"));
		check(updater);

		ProgressDialog dialog = download(updater, "stb-any");

		assertTrue(shadowOf(dialog).getMessage().toString().matches("Downloaded [0-9.]+ kB of 716.8 kB"));
		File written = new File(storage, "com.iptvlocal.stb.apk");
		assertArrayEquals(apk, Files.readAllBytes(written.toPath()));
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("content://com.iptvlocal.stb.provider/external/com.iptvlocal.stb.apk",
				install.getData().toString());
	}

	@Test
	public void aMissingUrlOrAServerErrorEndsTheDownloadInItsError() throws Exception {
		UpdateManager updater = updater(slowUpdate(null, "stb-gone"));
		check(updater);
		DBUpdate unknown = new DBUpdate();
		unknown.setFileId("stb-unknown");
		store.save(unknown);

		download(updater, "stb-unknown");
		download(updater, "stb-gone");

		List<String> errors = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("stbemu")) {
			if (item.type == Log.ERROR) {
				errors.add(item.throwable.getMessage());
			}
		}
		assertEquals(List.of("Cannot get update URL!", "Cannot download update file"), errors);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertFalse(new File(AppComponent.getInstance().getSettingsRow().getUpdatePath(), "com.iptvlocal.stb.apk").exists());
	}
}
