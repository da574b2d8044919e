/*
 * Checks the per-profile settings screen opened from MainActivity's options menu, going through
 * the preferences' own listeners and the app's database. choose() stands in for a preference
 * dialog: it runs the change listener and applies the value only when the listener accepts it.
 * Listeners that rewrite dependent preferences or store values therefore run as they would on a
 * device. stored() reads the profile back through a separate database session, so each assertion
 * sees what was written rather than the in-memory entity. The tests cover model-driven lists,
 * fallbacks for stale values, portal URL entry, device id regeneration and player settings.
 */
package com.telvovia.stbemu.prefs.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.DBMaster;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.storage.AppSettings2;

@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsFragmentTest {

	/**
	 * Made before each test; every test reads this profile back, so the screen must be editing it.
	 */
	private ProfileEntity profile;
	private ProfileSettingsFragment fragment;

	@Before
	public void createCurrentProfile() {
		profile = AppSetup.getInstance().createProfile("living room");
	}

	/** The current profile's settings, opened from the main screen's options menu. */
	private void open() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		shadowOf(activity).clickMenuItem(R.id.profile_settings);
		shadowOf(Looper.getMainLooper()).idle();
		// The fragment is found as the content of the container view.
		fragment = (ProfileSettingsFragment) activity.getFragmentManager().findFragmentById(R.id.container);
	}

	@SuppressWarnings("unchecked")
	private <T extends Preference> T find(String key) {
		// Unchecked cast: a key of another preference type fails at the caller's cast, and a
		// missing key gives null.
		return (T) fragment.findPreference(key);
	}

	/** What the preference's dialog does with a chosen or typed value. */
	private void choose(String key, String value) {
		Preference preference = find(key);
		// A preference with no listener always takes the value; one whose listener returns false
		// keeps its old value.
		if (preference.getOnPreferenceChangeListener() == null
				|| preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)) {
			// Every other preference is treated as a text field, so a type other than these two
			// throws ClassCastException.
			if (preference instanceof ListPreference) {
				((ListPreference) preference).setValue(value);
			} else {
				((EditTextPreference) preference).setText(value);
			}
		}
	}

	private static ProfileEntity stored(ProfileEntity profile) {
		// Opens the app's database by name on a new session and loads the profile by its id.
		return new AppSettings2(new DBMaster(new DBMaster.OpenHelper(RuntimeEnvironment.getApplication(),
				AppComponent.DATABASE_NAME).getWritableDb()).newSession()).load(ProfileEntity.class, profile.getId());
	}

	@Test
	public void showsTheProfileAndCascadesAnotherStbModel() {
		profile.setStbModel("MAG322");
		profile.setFirmware("0.2.18-r23");
		profile.setDisplayResolution("3840x2160");
		profile.update();
		open();
		assertEquals("MAG322", ((ListPreference) find("stb_model")).getValue());
		assertEquals("0.2.18-r23", ((ListPreference) find("firmware")).getValue());
		assertEquals("3840x2160", ((ListPreference) find("display_resolution")).getValue());

		choose("stb_model", "MAG254");

		// Choosing MAG254 replaces the firmware list with that model's two entries.
		assertArrayEquals(new CharSequence[] {"0.2.18-r22", "custom"}, ((ListPreference) find("firmware")).getEntryValues());
		ListPreference userAgents = find("user_agent");
		assertEquals(2, userAgents.getEntryValues().length);
		assertArrayEquals(new CharSequence[] {"1920x1080", "1280x720"}, ((ListPreference) find("display_resolution")).getEntryValues());
		// Each dependent value is reset to the first entry of its new list and stored at once.
		ProfileEntity kept = stored(profile);
		assertEquals("MAG254", kept.getStbModel());
		assertEquals("0.2.18-r22", kept.getFirmware());
		assertEquals(userAgents.getEntryValues()[0], kept.getUserAgent());
		assertEquals("1920x1080", kept.getDisplayResolution());
	}

	@Test
	public void staleStoredValuesFallBackToTheFirstEntriesAndTheModelDefault() {
		profile.setStbModel("MAG999");
		profile.setFirmware("gone");
		profile.setUserAgent("gone");
		profile.setDisplayResolution("gone");
		profile.update();
		open();

		// An unknown model falls back to MAG250, and the other values fall back to that model's
		// lists.
		assertEquals("MAG250", ((ListPreference) find("stb_model")).getValue());
		assertEquals("0.2.18-r14", ((ListPreference) find("firmware")).getValue());
		// A user agent not in the list becomes the list's first entry.
		assertEquals(((ListPreference) find("user_agent")).getEntryValues()[0], ((ListPreference) find("user_agent")).getValue());
		assertEquals("1280x720", ((ListPreference) find("display_resolution")).getValue());
	}

	@Test
	public void theTypedOrPickedPortalUrlIsStoredOnTheProfile() throws Exception {
		open();
		// A typed URL is stored exactly as typed.
		choose("portal_url", "http://localhost/stalker_portal/c/");
		assertEquals("http://localhost/stalker_portal/c/", stored(profile).getPortalUrl());

		// A file in a folder on external storage, for the chooser to list.
		File portal = new File(Environment.getExternalStorageDirectory(), "DIR/portal.html");
		portal.getParentFile().mkdirs();
		portal.createNewFile();
		Preference open = find("file_open_btn");
		// The button opens a dialog listing files; choosing one stores the file's path, not a file
		// URI.
		open.getOnPreferenceClickListener().onPreferenceClick(open);
		ShadowAlertDialog chooser = shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		// Clicks the entry whose label is the file name.
		chooser.clickOnItem(Arrays.asList(chooser.getItems()).indexOf("portal.html"));

		assertEquals(portal.getPath(), stored(profile).getPortalUrl());
	}

	@Test
	public void switchingTheModeOrResettingRegeneratesTheDeviceIds() {
		open();
		choose("device_id_seed", "my seed");
		String fromSeed = ((EditTextPreference) find("device_id")).getText();
		// A non-empty seed yields a 64-character id.
		assertEquals(64, fromSeed.length());
		assertEquals("my seed", stored(profile).getDeviceIdSeed());

		// An empty seed switches to automatic ids, which differ from the seeded one.
		choose("device_id_seed", "");
		String automatic = ((EditTextPreference) find("device_id")).getText();
		assertNotEquals(fromSeed, automatic);

		choose("device_id_seed", "my seed");
		((EditTextPreference) find("mac_address")).setText("00:1A:79:00:00:01");
		((CheckBoxPreference) find("use_mac_based_device_id")).setChecked(true);
		// With the seed typed again, a MAC address set and MAC-based ids ticked, the reset must
		// still give an id unlike both earlier ones.
		Preference reset = find("reset_device_id_btn");
		reset.getOnPreferenceClickListener().onPreferenceClick(reset);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the confirmed reset posts to the main looper.
		shadowOf(Looper.getMainLooper()).idle();

		// The reset clears the stored seed.
		assertEquals("", stored(profile).getDeviceIdSeed());
		String macBased = ((EditTextPreference) find("device_id")).getText();
		assertNotEquals(fromSeed, macBased);
		assertNotEquals(automatic, macBased);
	}

	@Test
	public void choosingAPlayerMakesItTheCurrentProfilesPlayer() {
		open();
		choose("media_player", "ijk");
		// The chosen player name is stored on the profile as given.
		assertEquals("ijk", stored(profile).getMediaPlayer());
	}

	@Test
	public void thePlayerPerChannelTickAndATypedMacAddressAreStored() {
		open();
		((CheckBoxPreference) find("media_player_per_channel")).setChecked(true);
		// Ticking the box stores the flag at once, with no dialog.
		assertTrue(stored(profile).isMediaPlayerPerChannel());
		choose("mac_address", "00:1A:79:12:34:56");
		// The MAC address goes through the change listener like any typed value.
		assertEquals("00:1A:79:12:34:56", stored(profile).getMacAddress());
	}
}
