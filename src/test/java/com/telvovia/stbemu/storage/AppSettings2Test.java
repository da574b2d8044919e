/*
 * Checks that the settings row and profiles persist in the database. The row saved through the
 * component's repository loads back as the same instance. A new AppSettings2 over a new session of
 * the same database file then reads the profile by uuid and the row by id 1, including the profile
 * created as the current one.
 */
package com.telvovia.stbemu.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.telvovia.stbemu.database.DBMaster;
import com.telvovia.stbemu.database.DBProfileDao;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.AppSetup;

@RunWith(RobolectricTestRunner.class)
public class AppSettings2Test {

	/**
	 * A new open helper and session, so values must come from the database file rather than from
	 * objects the component holds.
	 */
	private static AppSettings2 reopen() {
		return new AppSettings2(new DBMaster(new DBMaster.OpenHelper(RuntimeEnvironment.getApplication(),
				AppComponent.DATABASE_NAME).getWritableDb()).newSession());
	}

	@Test
	public void profilesAndSettingsRowPersist() {
		AppComponent component = AppComponent.getInstance();
		ProfileEntity created = AppSetup.getInstance().createProfile("Living room");

		DaoSession row = component.getSettingsRow();
		row.setAspectRatio(3);
		component.getRepository().save(row);

		// The component's repository returns the very object it saved.
		assertSame(row, component.getRepository().load(SettingsEntity.class, 1L));
		AppSettings2 reopened = reopen();
		ProfileEntity stored = reopened.findUnique(ProfileEntity.class,
				DBProfileDao.Properties.Uuid.eq(created.getUuid()));
		assertEquals("Living room", stored.getName());
		SettingsEntity settings = reopened.load(SettingsEntity.class, 1L);
		assertEquals(Integer.valueOf(3), settings.getAspectRatio());
		// Creating the profile also made it the current one in the settings row.
		assertEquals(created.getId(), settings.getCurrentProfileId());
	}
}
