/*
 * PortalSettings hands out named stores of string values (custom, storage, env, rdir, user) for
 * the current profile. The tests check that values outlive a new AppComponent, that remove and
 * refresh clear them to "", and that env has defaults, derived keys and keys written through to
 * the profile. They also check that rdir and user answer values taken from the profile, and that
 * observe emits stored keys in insertion order.
 */
package com.telvovia.stbemu.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.task.FirmwareUpdateBridge;
import com.telvovia.stbemu.web.StbWebView;

@RunWith(RobolectricTestRunner.class)
public class PortalSettingsTest {

	/**
	 * Ensures a current profile exists before each test uses the stores.
	 */
	@Before
	public void createProfile() {
		AppSetup.getInstance().createProfile("Box");
	}

	/**
	 * Fetched on every call because AppComponent.create replaces the component.
	 */
	private static PortalSettings settings() {
		return AppComponent.getInstance().getPortalSettings();
	}

	@Test
	public void storedValuesOutliveTheStoreUntilRemovedOrRefreshed() {
		settings().getCustom().put("volume", "40");
		settings().getCustom().putInt("channel", 7);
		settings().getStorage().putBoolean("muted", true);

		// A new component makes the reads below come from stored data, not from objects in memory.
		AppComponent.create(RuntimeEnvironment.getApplication());
		Store custom = settings().getCustom();
		assertEquals("40", custom.get("volume"));
		assertEquals(Integer.valueOf(7), custom.getInt("channel"));
		assertEquals("true", settings().getStorage().get("muted"));

		// A removed or absent key reads as an empty string, not null.
		custom.remove("volume");
		assertEquals("", custom.get("volume"));
		// refresh drops this store's values, such as channel, but leaves the storage store
		// untouched.
		custom.refresh();
		assertEquals("", custom.get("channel"));
		assertEquals("true", settings().getStorage().get("muted"));
	}

	@Test
	public void defaultsSuppliersAndSavers() {
		Store env = settings().getEnv();
		assertEquals("1", env.get("bootdelay"));
		env.put("bootdelay", "3");
		assertEquals("3", env.get("bootdelay"));

		// Writing timezone_conf_int also sets timezone_conf from it, and both can be read back.
		env.put("timezone_conf_int", "plus_02_00_3");
		assertEquals("Europe/Kiev", env.get("timezone_conf"));
		assertEquals("plus_02_00_3", env.get("timezone_conf_int"));
		assertEquals("218", settings().getRdir().get("ImageVersion"));

		// This env key writes through to the current profile's audio track language.
		env.putInt("lang_audiotracks", 2);
		assertEquals(Integer.valueOf(2), AppSetup.getInstance().getCurrentProfile().getAudioTrackLanguage());
		env.putBoolean("mc_proxy_enabled", true);
		assertEquals("true", env.get("mc_proxy_enabled"));
	}

	@Test
	public void aProfileAsTheAppMakesItAnswersTheBoxValuesAndItsModel() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		FirmwareUpdateBridge stbUpdate = (FirmwareUpdateBridge) shadowOf((StbWebView) activity.findViewById(R.id.web_view))
				.getJavascriptInterface("stbUpdate");
		assertEquals(0, stbUpdate.getActiveBank());

		// MAC check: after the fixed first three bytes, substring(9) skips "00:1A:79:", and the
		// last three bytes must match the uuid's first six hex digits; for example, a uuid
		// starting AB12CD gives AB:12:CD.
		String uuid = AppSetup.getInstance().getCurrentProfile().getUuid().replace("-", "").toUpperCase();
		Store env = settings().getEnv();
		String mac = env.get("MACAddress");
		assertTrue(mac, mac.matches("00:1A:79(:[0-9A-F]{2}){3}") && uuid.startsWith(mac.substring(9).replace(":", "")));
		String serial = env.get("serial#");
		assertTrue(serial, !serial.isEmpty() && uuid.contains(serial));
		assertEquals("tvsystem_res", env.get("graphicres"));
		assertEquals("MAG250", settings().getRdir().get("Model"));
		assertEquals("{\"enabled\":false,\"port\":9999}", settings().getUser().get("remoteControl.json"));

		// Model is read from whichever profile is current, so switching profiles changes it.
		ProfileEntity mag254 = AppSetup.getInstance().createProfile("254");
		mag254.setStbModel("MAG254");
		mag254.update();
		AppSetup.getInstance().setProfileId(mag254.getId());
		assertEquals("MAG254", settings().getRdir().get("Model"));
	}

	@Test
	public void observeGivesTheKeysOfStoredValues() {
		Store custom = settings().getCustom();
		custom.put("volume", "40");
		custom.put("channel", "7");

		// toList needs the stream to complete; single then yields the one list of keys, in the
		// order they were put.
		List<String> keys = custom.observe().toList().toBlocking().single();
		assertEquals(Arrays.asList("volume", "channel"), keys);
	}
}
