package com.telvovia.stbemu.settings;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.AppSetup;

@RunWith(RobolectricTestRunner.class)
public class PortalSettingsTest {

	@Before
	public void createProfile() {
		ProfileEntity profile = AppSetup.getInstance().createProfile("Box");
		profile.setMacAddress("00:1A:79:00:00:01");
		profile.setSerialNumber("0123456789");
		AppComponent.getInstance().getRepository().save(profile);
	}

	private static PortalSettings settings() {
		return AppComponent.getInstance().getPortalSettings();
	}

	@Test
	public void storedValuesOutliveTheStoreUntilRemovedOrRefreshed() {
		settings().getCustom().put("volume", "40");
		settings().getCustom().putInt("channel", 7);
		settings().getStorage().putBoolean("muted", true);

		AppComponent.create(RuntimeEnvironment.getApplication());
		Store custom = settings().getCustom();
		assertEquals("40", custom.get("volume"));
		assertEquals(Integer.valueOf(7), custom.getInt("channel"));
		assertEquals("true", settings().getStorage().get("muted"));

		custom.remove("volume");
		assertEquals("", custom.get("volume"));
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

		env.put("timezone_conf_int", "plus_02_00_3");
		assertEquals("Europe/Kiev", env.get("timezone_conf"));
		assertEquals("plus_02_00_3", env.get("timezone_conf_int"));
		assertEquals("218", settings().getRdir().get("ImageVersion"));

		env.putInt("lang_audiotracks", 2);
		assertEquals(Integer.valueOf(2), AppSetup.getInstance().getCurrentProfile().getAudioTrackLanguage());
		env.putBoolean("mc_proxy_enabled", true);
		assertEquals("true", env.get("mc_proxy_enabled"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void observeGivesTheKeysOfStoredValues() throws Exception {
		Store custom = settings().getCustom();
		custom.put("volume", "40");
		custom.put("channel", "7");

		Field real = f.e_2.class.getDeclaredField("real");
		real.setAccessible(true);
		List<String> keys = ((rx.Observable<String>) real.get(custom.observe())).toList().toBlocking().single();
		assertEquals(Arrays.asList("volume", "channel"), keys);
	}
}
