/*
 * Makes four profiles and runs UpdateRecommendationsService's handler directly. It then checks
 * that exactly three notifications are posted, each with the profile's name as its text and as the
 * end of its title. Priority steps down from 3, and the content intent opens MainActivity with the
 * profile id.
 */
package com.telvovia.stbemu.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.security.AppSetup;

@RunWith(RobolectricTestRunner.class)
public class UpdateRecommendationsServiceTest {

	@Test
	public void postsOneCardForEachOfTheFirstThreeProfiles() {
		// Four profiles, one more than the limit, so the fourth shows the cap.
		ProfileEntity[] profiles = new ProfileEntity[4];
		for (int i = 0; i < profiles.length; i++) {
			profiles[i] = AppSetup.getInstance().createProfile("Profile " + i);
		}

		Robolectric.buildService(UpdateRecommendationsService.class).create().get().onHandleIntent(new Intent());

		ShadowNotificationManager notifications = shadowOf((NotificationManager)
				RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
		assertEquals(3, notifications.size());
		for (int i = 0; i < 3; i++) {
			Notification card = notifications.getNotification(i);
			assertEquals("STB Emulator : Profile " + i, card.extras.getString(Notification.EXTRA_TITLE));
			assertEquals("Profile " + i, card.extras.getString(Notification.EXTRA_TEXT));
			// Priority is 3 - i: 3 for the first profile, 1 for the third.
			assertEquals(3 - i, card.priority);
			Intent open = shadowOf(card.contentIntent).getSavedIntent();
			assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
			// The default of -1 makes a missing extra fail the check.
			assertEquals((long) profiles[i].getId(), open.getLongExtra(MainActivity.EXTRA_PROFILE_ID, -1));
		}
	}
}
