/*
 * Checks what the boot receiver starts after BOOT_COMPLETED, by calling onReceive directly and
 * reading the activities and services queued on the shadow application. With auto-start on boot
 * set, both MainActivity and the task scheduler service start; on a fresh install only the
 * scheduler does.
 */
package com.telvovia.stbemu.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.services.TaskSchedulerService;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	private ShadowApplication boot() {
		Application app = RuntimeEnvironment.getApplication();
		// onReceive is called directly, with no broadcast, so the queued starts come from this
		// call alone.
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		return shadowOf(app);
	}

	@Test
	public void bootWithAutoStartStartsTheScreenAndTheScheduler() {
		SettingsEntity settings = AppSetup.getInstance().getSettings();
		settings.setAutoStartOnBoot(true);
		ShadowApplication app = boot();

		// getNextStartedActivity takes the first queued start, so MainActivity must be the first
		// activity started.
		assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		assertEquals(TaskSchedulerService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		// After the boot handling, the first profile, with id 1, is the current one.
		assertEquals("first profile made", 1, AppSetup.getInstance().getCurrentProfile().getId().intValue());
	}

	@Test
	public void bootOfAFreshInstallStartsOnlyTheScheduler() {
		ShadowApplication app = boot();

		// No activity is queued when auto-start was never set.
		assertNull(app.getNextStartedActivity());
		assertEquals(TaskSchedulerService.class.getName(), app.getNextStartedService().getComponent().getClassName());
	}
}
