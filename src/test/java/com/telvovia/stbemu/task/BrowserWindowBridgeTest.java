/*
 * Gets the stbWindowMgr interface from the main web view. Checks that it reports the loaded URL
 * and the view id, that it passes back, forward and reload to the web view once each, and that
 * close detaches and destroys the view once the main looper runs.
 */
package com.telvovia.stbemu.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.web.StbWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserWindowBridgeTest {

	@Test
	public void windowCommandsActOnThePortalWebView() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		StbWebView webView = activity.findViewById(R.id.web_view);
		ShadowWebView shadow = shadowOf(webView);
		BrowserWindowBridge bridge = (BrowserWindowBridge) shadow.getJavascriptInterface("stbWindowMgr");
		webView.loadUrl("http://127.0.0.1/portal/index.html");

		assertEquals("http://127.0.0.1/portal/index.html", bridge.getCurrentUrl());
		assertEquals(R.id.web_view, bridge.windowId());
		// History entries give goBack and goForward somewhere to go; the shadow counts each call.
		shadow.pushEntryToHistory("http://127.0.0.1/portal/index.html");
		shadow.pushEntryToHistory("http://127.0.0.1/portal/next.html");
		bridge.NavigateBack();
		bridge.NavigateForward();
		bridge.ReloadDocument();
		bridge.StopLoading();
		assertEquals(1, shadow.getGoBackInvocations());
		assertEquals(1, shadow.getGoForwardInvocations());
		assertEquals(1, shadow.getReloadInvocations());

		bridge.close();
		// close posts its work to the main looper, so it is idled before the checks.
		ShadowLooper.idleMainLooper();
		assertNull(webView.getParent());
		assertTrue(shadow.wasDestroyCalled());
	}
}
