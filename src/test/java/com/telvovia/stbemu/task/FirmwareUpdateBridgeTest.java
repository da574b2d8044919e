/*
 * Serves two firmware images from a local HTTP server and drives the stbUpdate interface of the
 * main web view. check starts a check and polls while the status stays 23, idling the main looper
 * so posted results apply. The tests cover header parsing, status 27 on an unreachable URL, an
 * update that stores the image version and description and steps its percentage, the security
 * checks, and the JSON names of models.
 */
package com.telvovia.stbemu.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.iptvlocal.stb.R;
import com.sun.net.httpserver.HttpServer;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.bridge.api.task.json.JsonMapper;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.rest.portal.model.media.ProviderInfo;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.security.SecurityChecker;
import com.telvovia.stbemu.task.model.DiskPartition;
import com.telvovia.stbemu.task.model.JsonModel;
import com.telvovia.stbemu.web.StbWebView;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateBridgeTest {

	private HttpServer server;
	private MainActivity activity;
	private FirmwareUpdateBridge bridge;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port; url() reads it back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// This body has date, version and description lines; the next has only a version.
		serve("/full.img", "Date: Mon Mar 2 2020\nImage Version: 220\nImage Description: 0.2.20 test\nStart data...\nxx");
		serve("/version-only.img", "Image Version: 221\n");
		server.start();
		activity = Robolectric.setupActivity(MainActivity.class);
		bridge = (FirmwareUpdateBridge) shadowOf((StbWebView) activity.findViewById(R.id.web_view))
				.getJavascriptInterface("stbUpdate");
	}

	private void serve(String path, String body) {
		server.createContext(path, exchange -> {
			// body.length() equals the byte count only because these bodies are ASCII.
			exchange.sendResponseHeaders(200, body.length());
			exchange.getResponseBody().write(body.getBytes());
			exchange.close();
		});
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private int check(String url) throws InterruptedException {
		bridge.startCheck(url);
		// Up to 200 polls 25 ms apart, about 5 s, as long as the status stays 23.
		for (int i = 0; i < 200 && bridge.getStatus() == 23; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(25);
		}
		return bridge.getStatus();
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	public void checkReadsTheImageHeaderAndFailsOnAnUnreachableUrl() throws Exception {
		// Status 21 comes after a finished check; each field is the text after its "Label: "
		// prefix.
		assertEquals(21, check(url("/full.img")));
		assertEquals("220", bridge.getImageVersionStr());
		assertEquals("Mon Mar 2 2020", bridge.getImageDateStr());
		assertEquals("0.2.20 test", bridge.getImageDescStr());
		assertEquals("File check finished", bridge.getStatusStr());

		assertEquals(21, check(url("/version-only.img")));
		assertEquals("221", bridge.getImageVersionStr());
		// With no Date line the date stays null.
		assertNull(bridge.getImageDateStr());

		// With the server stopped the same URL cannot be reached, giving 27.
		server.stop(0);
		assertEquals(27, check(url("/full.img")));
	}

	@Test
	public void updateAppliesTheFirmwareAndTheSecurityCheckRefusesThisBuild() throws Exception {
		// The check runs first so the header is known before updating.
		check(url("/full.img"));

		// The asserts follow at once, so the update's results are in place when startUpdate
		// returns.
		bridge.startUpdate(0, url("/full.img"));

		assertEquals("220", AppComponent.getInstance().getDevice().getImageVersion());
		assertEquals("0.2.20 test", AppSetup.getInstance().getSettings().getImageDescription());
		// Each call advances 20 points, so five calls reach 100, after which the status is 16.
		assertEquals(20, bridge.getPercents());
		assertEquals(40, bridge.getPercents());
		assertEquals(60, bridge.getPercents());
		assertEquals(80, bridge.getPercents());
		assertEquals(100, bridge.getPercents());
		assertEquals("Finished", bridge.getStatusStr());
		assertEquals(16, bridge.getStatus());

		boolean[] ran = {false};
		// execute must not run the action or finish the activity; check must finish it.
		SecurityChecker.execute(activity, () -> ran[0] = true);
		ShadowLooper.idleMainLooper();
		assertFalse(ran[0]);
		assertFalse(activity.isFinishing());
		SecurityChecker.check(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void jsonModelsUseTheirAnnotatedNames() throws Exception {
		DiskPartition partition = new DiskPartition();
		partition.serialNumber = "SN1";
		ProviderInfo provider = new ProviderInfo();
		// screenshotUri is private, so it is set through reflection.
		Field screenshot = ProviderInfo.class.getDeclaredField("screenshotUri");
		screenshot.setAccessible(true);
		screenshot.set(provider, "http://img");

		assertTrue(JsonMapper.getInstance().toJson(partition).contains("\"sn\":\"SN1\""));
		// The empty series list is written as [], under the annotated field names.
		assertEquals("{\"screenshot_uri\":\"http://img\",\"series\":[]}", JsonMapper.getInstance().toJson(provider));
		assertEquals("{}", new JsonModel().toString());
	}
}
