/*
 * Robolectric tests of the bridge that the web view registers as "stbUPnP", run against the local
 * MediaServer. Each test builds a fresh server and app before it runs and closes the server
 * afterwards. The server's listing is read synchronously. Opening a server is asynchronous: its
 * answer arrives as a script the bridge evaluates in the web view, which answer() waits for and
 * returns.
 */
package com.telvovia.stbemu.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.upnp.MediaServer;
import com.telvovia.stbemu.web.StbWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class UpnpBridgeTest {
	private MediaServer server;
	private ShadowWebView web;
	private UpnpBridge bridge;

	@Before
	public void startAppAndServer() throws Exception {
		server = new MediaServer();
		MainActivity activity = server.startApp();
		web = shadowOf((StbWebView) activity.findViewById(R.id.web_view));
		bridge = (UpnpBridge) web.getJavascriptInterface("stbUPnP");
	}

	@After
	public void stopServer() {
		server.close();
	}

	/**
	 * Polls through MediaServer.waitFor for up to about 10 seconds. If no script was ever
	 * evaluated, this returns null and the caller's assertEquals fails.
	 */
	private String answer() throws InterruptedException {
		MediaServer.waitFor(() -> web.getLastEvaluatedJavascript() != null);
		return web.getLastEvaluatedJavascript();
	}

	@Test
	public void serverListNamesTheServer() {
		// The description gives the UDN as "uuid:" plus UDN, but the listing shows it without that
		// prefix, next to the friendly name.
		assertEquals("[{\"FriendlyName\":\"Test Media\",\"UDN\":\"" + MediaServer.UDN + "\"}]", bridge.JSON_getServerListSync());
	}

	@Test
	public void openServerAnswersWithTheRootEntries() throws Exception {
		bridge.openServer(MediaServer.UDN);
		// Entries keep the server's DIDL order. The item Clip gets ContentType 62 and the two
		// containers get 61. Resources stays empty here even though Clip has a res element. The
		// call's second argument is false.
		assertEquals("stbUPnP.onOpenServer([{\"Resources\":[],\"ID\":\"2\",\"Title\":\"Clip\",\"ContentType\":62},"
				+ "{\"Resources\":[],\"ID\":\"1\",\"Title\":\"Music\",\"ContentType\":61},"
				+ "{\"Resources\":[],\"ID\":\"3\",\"Title\":\"Broken\",\"ContentType\":61}], false)", answer());
	}

	@Test
	public void openUnknownServerAnswersAnEmptyList() throws Exception {
		// A UDN that no discovered device has gives the same empty answer as an empty server, not
		// an error.
		bridge.openServer("uuid-of-no-server");
		assertEquals("stbUPnP.onOpenServer([], false)", answer());
	}

	@Test
	public void openEmptyServerAnswersAnEmptyList() throws Exception {
		server.emptyRoot();
		bridge.openServer(MediaServer.UDN);
		assertEquals("stbUPnP.onOpenServer([], false)", answer());
	}
}
