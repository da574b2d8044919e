/*
 * Robolectric tests that start the main screen and call the bridge object that its web view
 * registered under the name "gSTB" directly, bypassing any page script. They check three things.
 * Environment values set through SetEnv are read back through a later bridge. RDir answers for the
 * current profile's box. User data, custom variables and storage items each round-trip and read
 * back as empty once removed.
 */
package com.telvovia.stbemu.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.web.StbWebView;

@RunWith(RobolectricTestRunner.class)
public class StbBridgeTest {

	/** The page's gSTB object of a newly started main screen. */
	private static StbBridge gSTB() {
		// setup() drives the activity through create, start and resume, so the web view exists and
		// has its JavaScript interfaces registered. Each call builds a new activity, so the
		// bridges used in one test are different objects.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The Robolectric shadow of the web view keeps the objects passed to
		// addJavascriptInterface, which lets the test reach the bridge without running any script.
		return (StbBridge) shadowOf((StbWebView) activity.findViewById(R.id.web_view)).getJavascriptInterface("gSTB");
	}

	@Test
	public void envValuesAreWrittenAndReadBackAlsoAfterARestart() throws Exception {
		// SetEnv takes one JSON object of names to values and answers with JSON whose
		// result.status is "ok" when the write succeeded.
		assertEquals("ok", new JSONObject(gSTB().SetEnv("{\"portal1\":\"http://portal/\",\"bootdelay\":\"5\"}"))
				.getJSONObject("result").getString("status"));

		// The component is created again for the application before a new activity is built, so
		// the values read below must outlast the first bridge and the first component.
		AppComponent.create(RuntimeEnvironment.getApplication());
		JSONObject values = new JSONObject(gSTB().GetEnv("{\"varList\":[\"portal1\",\"bootdelay\",\"no_such_name\"]}"))
				.getJSONObject("result");
		assertEquals("http://portal/", values.getString("portal1"));
		assertEquals("5", values.getString("bootdelay"));
		// A name that was never set reads back as the empty string rather than being left out of
		// the result or given as null.
		assertEquals("", values.getString("no_such_name"));
	}

	@Test
	public void rdirAnswersTheCurrentProfilesBox() {
		StbBridge gSTB = gSTB();
		// The serial number must be whichever one the current profile holds, so the expected value
		// is read from the app setup rather than written as a constant.
		assertEquals(AppComponent.getInstance().getAppSetup().getCurrentProfile().getSerialNumber(), gSTB.RDir("SerialNumber"));
		assertEquals("MAG250", gSTB.RDir("Model"));
	}

	@Test
	public void userCustomAndStorageValuesAreWrittenReadAndRemoved() {
		StbBridge gSTB = gSTB();
		assertTrue(gSTB.SaveUserData("notes.json", "{}"));
		assertTrue(gSTB.SetCustomVar("volume", "40"));
		assertTrue(gSTB.SetStorageItem("muted", "true"));
		assertEquals("{}", gSTB.LoadUserData("notes.json"));
		assertEquals("40", gSTB.GetCustomVar("volume"));
		assertEquals("true", gSTB.GetStorageItem("muted"));

		gSTB.RemoveUserData("notes.json");
		gSTB.RemoveCustomVar("volume");
		gSTB.RemoveStorageItem("muted");
		// Once removed, each getter answers the empty string, which is also what it gives for a
		// name that was never written.
		assertEquals("", gSTB.LoadUserData("notes.json"));
		assertEquals("", gSTB.GetCustomVar("volume"));
		assertEquals("", gSTB.GetStorageItem("muted"));
	}
}
