/*
 * Exercises the settings backup screen, reached the way the user reaches it from MainActivity's
 * menu: listing archives, restoring one, and importing one from another folder. Helpers write zip
 * archives from name and content pairs, open the restore list, confirm the single restore, pick
 * entries in the file chooser, and read the database through a separate session. Each test stages
 * files or rows, clicks through views and dialogs, and idles the main looper. It then checks list
 * rows, toasts or stored entities.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.activities.SaveRestoreSettingsActivity;
import com.telvovia.stbemu.database.DBMaster;
import com.telvovia.stbemu.database.DBProfileDao;
import com.telvovia.stbemu.database.DBRemoteControlKeyDao;
import com.telvovia.stbemu.database.PortalData;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.database.RemoteControl;
import com.telvovia.stbemu.database.RemoteControlKey;
import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.storage.AppSettings2;

@RunWith(RobolectricTestRunner.class)
public class RestoreSettingsFragmentTest {

	/**
	 * Creates the backup folder and any missing parents, so archives can be written into it before
	 * the screen lists it.
	 */
	private static File backupDir() {
		File dir = new File(SaveRestoreSettingsActivity.getBackupDirectory());
		dir.mkdirs();
		return dir;
	}

	/**
	 * entries alternates entry name and content, so settings.json followed by {} makes one entry.
	 * An odd count throws ArrayIndexOutOfBoundsException on the missing content.
	 */
	private static File zip(File dir, String name, String... entries) throws Exception {
		File file = new File(dir, name);
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			for (int i = 0; i < entries.length; i += 2) {
				out.putNextEntry(new ZipEntry(entries[i]));
				out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
			}
		}
		return file;
	}

	/** The backup screen, opened as the user does: from the main screen's options menu. */
	private static SaveRestoreSettingsActivity openBackupScreen() {
		// The options menu is inflated into a standalone MenuBuilder and its backup item is
		// selected. The intent MainActivity started is then used to build the backup screen.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		MenuBuilder menu = new MenuBuilder(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.findItem(R.id.backup_restore));
		return Robolectric.buildActivity(SaveRestoreSettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static ListView openRestoreList(SaveRestoreSettingsActivity activity) {
		activity.findViewById(R.id.restore_button).performClick();
		// Idling runs the work posted by the click, so the list is filled before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.findViewById(R.id.backup_file_list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Opens the restore list, touches the only row and confirms. */
	private static void restoreOnlyBackup() {
		ListView list = openRestoreList(openBackupScreen());
		// Rows come straight from the adapter rather than from the laid-out list. Clicking the
		// first row opens the confirmation dialog, whose positive button starts the restore.
		list.getAdapter().getView(0, null, list).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks the named entry of the chooser and returns the entries it offered. */
	private static List<CharSequence> pick(String name) {
		ShadowAlertDialog chooser = shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		List<CharSequence> offered = java.util.Arrays.asList(chooser.getItems());
		chooser.clickOnItem(offered.indexOf(name));
		return offered;
	}

	/** The stored state, read through a session of its own. */
	private static AppSettings2 stored() {
		// A new open helper and session on the app's database name bypass the entities cached by
		// the app's session, so the assertions see the rows actually written.
		return new AppSettings2(new DBMaster(new DBMaster.OpenHelper(RuntimeEnvironment.getApplication(),
				AppComponent.DATABASE_NAME).getWritableDb()).newSession());
	}

	@Test
	public void listsEachBackupArchiveWithNameDateAndFolder() throws Exception {
		File dir = backupDir();
		zip(dir, "stbemu.backup-2024-05-01-10_30.zip", "settings.json", "{}");
		zip(dir, "stbemu.backup-2023-12-24-08_05.zip", "settings.json", "{}");
		// other.zip lacks the backup name prefix and must not be listed, while the two dated
		// archives must be.
		zip(dir, "other.zip", "settings.json", "{}");

		ListView list = openRestoreList(openBackupScreen());

		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.backup_file_name) + "|" + text(row, R.id.backup_file_date) + "|" + text(row, R.id.backup_file_path));
		}
		// Rows are sorted because the list order is not asserted. Each date comes from the file
		// name, so 2024-05-01-10_30 shows as 2024 05 01 10:30.
		Collections.sort(rows);
		assertEquals(List.of(
				"stbemu.backup-2023-12-24-08_05.zip|2023 12 24 08:05|" + dir.getAbsolutePath(),
				"stbemu.backup-2024-05-01-10_30.zip|2024 05 01 10:30|" + dir.getAbsolutePath()), rows);
	}

	@Test
	public void confirmingRestoresSettingsProfilesAndRemoteControls() throws Exception {
		AppSetup setup = AppSetup.getInstance();
		AppSettings2 db = AppComponent.getInstance().getRepository();
		ProfileEntity first = setup.createProfile("first");
		ProfileEntity second = setup.createProfile("second");
		// The old portal entry and the old remote control exist only to be replaced. Afterwards
		// the matched profile holds just the backup's entry, and only the TV control remains.
		PortalData old = new PortalData();
		old.setProfileId(second.getId());
		old.setKey("old");
		db.insert(old);
		RemoteControl oldControl = new RemoteControl();
		oldControl.setName("old");
		db.insert(oldControl);
		// The backup's ids are those of the database it was made from: the matched profile had
		// id 1 there, and the new one id 2.
		zip(backupDir(), "stbemu.backup-2024-05-01-10_30.zip",
				"settings.json", "{\"settings\":{\"id\":1,\"language\":\"uk\"},\"metadata\":{\"app_version\":10090602}}",
				"profiles.json", "{\"profiles\":[{\"id\":1,\"uuid\":\"" + second.getUuid() + "\",\"name\":\"renamed\","
						+ "\"portalDataList\":[{\"id\":5,\"profileId\":1,\"section\":\"env\",\"key\":\"k\",\"value\":\"v\"}]},"
						+ "{\"id\":2,\"uuid\":\"u-new\",\"name\":\"added\",\"portalUrl\":\"http://127.0.0.1/p\","
						+ "\"portalDataList\":[{\"id\":6,\"profileId\":2,\"section\":\"user\",\"key\":\"x\",\"value\":\"y\"}]}],"
						+ "\"metadata\":{\"app_version\":10090602}}",
				"remote_controls.json", "{\"remoteControls\":[{\"name\":\"TV\",\"keys\":["
						+ "{\"keyName\":\"OK\",\"keyCode\":23},{\"keyName\":\"UP\",\"keyCode\":19}]}]}");

		restoreOnlyBackup();

		AppSettings2 stored = stored();
		assertEquals("uk", stored.load(SettingsEntity.class, 1L).getLanguage());
		// The first profile is absent from the backup and stays as it was.
		assertEquals("first", stored.load(ProfileEntity.class, first.getId()).getName());
		// The backup lists this profile with id 1 but with the second profile's uuid, so the match
		// goes by uuid and the local id is kept.
		ProfileEntity matched = stored.load(ProfileEntity.class, second.getId());
		assertEquals("renamed", matched.getName());
		assertEquals(1, matched.getPortalDataList().size());
		assertEquals("v", matched.getPortalDataList().get(0).getValue());
		ProfileEntity added = stored.findUnique(ProfileEntity.class, DBProfileDao.Properties.Uuid.eq("u-new"));
		assertEquals("http://127.0.0.1/p", added.getPortalUrl());
		// The unmatched profile gets a fresh id above the existing ones, not its backup id 2.
		assertTrue(added.getId() > second.getId());
		assertEquals("y", added.getPortalDataList().get(0).getValue());
		List<RemoteControl> controls = stored.loadAll(RemoteControl.class);
		assertEquals(1, controls.size());
		assertEquals("TV", controls.get(0).getName());
		assertEquals(2, stored.findAll(RemoteControlKey.class,
				DBRemoteControlKeyDao.Properties.RemoteControlId.eq(controls.get(0).getId())).size());
	}

	@Test
	public void aRemoteControlKeyThatAlreadyExistsIsSkippedWithItsMessage() throws Exception {
		// Both keys share keyCode 23, so the second one, ENTER, is skipped with a toast and only
		// OK is stored.
		zip(backupDir(), "stbemu.backup-2024-05-01-10_30.zip",
				"remote_controls.json", "{\"remoteControls\":[{\"name\":\"TV\",\"keys\":["
						+ "{\"keyName\":\"OK\",\"keyCode\":23},{\"keyName\":\"ENTER\",\"keyCode\":23}]}]}");

		restoreOnlyBackup();

		assertEquals("Remote control key already exists, skipped: (ENTER: 23)", ShadowToast.getTextOfLatestToast());
		List<RemoteControlKey> keys = stored().loadAll(RemoteControlKey.class);
		assertEquals(1, keys.size());
		assertEquals("OK", keys.get(0).getKeyName());
	}

	@Test
	public void importOffersTheBackupArchivesOfAFolderAndCopiesTheChosenOne() throws Exception {
		// The archives lie in a downloads folder of external storage, outside the backup folder,
		// so importing has to copy them.
		File elsewhere = new File(Environment.getExternalStorageDirectory(), "downloads");
		elsewhere.mkdirs();
		zip(elsewhere, "stbemu.backup-2024-05-01-10_30.zip", "settings.json", "{}");
		zip(elsewhere, "other.zip", "settings.json", "{}");
		SaveRestoreSettingsActivity activity = openBackupScreen();

		activity.findViewById(R.id.import_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.choose_archive_button).performClick();
		// Folders are offered with a trailing slash. Inside downloads the chooser offers .. and
		// the backup-named archive, and leaves other.zip out.
		pick("downloads/");
		assertEquals(List.of("..", "stbemu.backup-2024-05-01-10_30.zip"), pick("stbemu.backup-2024-05-01-10_30.zip"));
		assertEquals("Backup stbemu.backup-2024-05-01-10_30.zip imported.", ShadowToast.getTextOfLatestToast());
		// The one already in the backup folder can't be copied onto itself.
		activity.findViewById(R.id.choose_archive_button).performClick();
		// From the chooser's starting folder, .. goes up to the parent of external storage. Each
		// step of the relative path from there then leads down to the backup folder.
		pick("..");
		for (java.nio.file.Path step : Environment.getExternalStorageDirectory().getParentFile().toPath().relativize(backupDir().toPath())) {
			pick(step + "/");
		}
		pick("stbemu.backup-2024-05-01-10_30.zip");
		assertEquals("Backup stbemu.backup-2024-05-01-10_30.zip could not be imported.", ShadowToast.getTextOfLatestToast());
		// Popping the back stack leaves the import screen, so the restore button can be used
		// again.
		activity.getSupportFragmentManager().popBackStackImmediate();

		ListView list = openRestoreList(activity);
		// Only the imported copy is listed, and its archive path lies inside the backup folder,
		// not in downloads.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(new File(backupDir(), "stbemu.backup-2024-05-01-10_30.zip").getAbsolutePath(),
				((RestoreSettingsFragment.BackupFile) list.getAdapter().getItem(0)).archivePath);
	}
}
