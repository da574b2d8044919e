/*
 * Starts MainActivity under Robolectric with a profile-id extra and checks which stored profile it
 * opens on. One test uses a local HTML page as the chosen profile's portal and checks the page
 * load, the saved current profile id and the registered bridge. The other passes an id that
 * matches no stored profile.
 */
package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.web.StbWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startLoadsTheChosenProfilesPortalWithTheBridges() throws Exception {
		// A file URI in the app's files directory gives the portal a page without any server.
		File page = new File(RuntimeEnvironment.getApplication().getFilesDir(), "portal.html");
		Files.write(page.toPath(), "<html><body>portal</body></html>".getBytes());
		AppSetup setup = AppSetup.getInstance();
		// The second profile is the one chosen, so the test can tell selection by the extra apart
		// from simply taking the first profile.
		setup.createProfile("first");
		ProfileEntity second = setup.createProfile("second");
		second.setPortalUrl(page.toURI().toString());
		second.update();

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("profile-id", second.getId());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

		StbWebView webView = activity.findViewById(R.id.web_view);
		assertEquals(page.toURI().toString(), shadowOf(webView).getLastLoadedUrl());
		assertEquals(second.getId(), setup.getSettings().getCurrentProfileId());
		// The bridge named stbWindowMgr must be registered on the web view by the time setup()
		// returns.
		assertNotNull(shadowOf(webView).getJavascriptInterface("stbWindowMgr"));
	}

	@Test
	public void startWithAnUnknownProfileIdOpensOnAStoredProfile() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("profile-id", 99L);
		Robolectric.buildActivity(MainActivity.class, intent).setup();

		assertNotNull(AppSetup.getInstance().getCurrentProfile());
		// Exactly one profile row must exist after starting with the unknown id 99.
		assertEquals(1, AppComponent.getInstance().getRepository().loadAll(ProfileEntity.class).size());
	}
}
