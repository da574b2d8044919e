/*
 * Checks that storage mount and unmount broadcasts reach MainActivity's page as DOM events, and
 * stop reaching it once the activity is destroyed. send() broadcasts the intent with a fixed
 * storage URI and runs the main looper. The receiver and any script it posts therefore run before
 * the page's last evaluated script is read.
 */
package com.telvovia.stbemu.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.web.StbWebView;

@RunWith(RobolectricTestRunner.class)
public class MediaStateReceiverTest {

	private void send(String action) {
		// The intent's data URI carries the storage location; the page receives its path part,
		// /mnt/usb1.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("file:///mnt/usb1")));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void mountAndUnmountReachThePageWhileMainActivityRuns() {
		// setup() takes the activity through create, start and resume, so its receiver is
		// registered.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		ShadowWebView page = shadowOf((StbWebView) main.get().findViewById(R.id.web_view));
		send(Intent.ACTION_MEDIA_MOUNTED);
		assertEquals("document.dispatchEvent(new CustomEvent('mediamounted', {detail: \"/mnt/usb1\"}))",
				page.getLastEvaluatedJavascript());
		send(Intent.ACTION_MEDIA_UNMOUNTED);
		String unmounted = "document.dispatchEvent(new CustomEvent('mediaunmounted', {detail: \"/mnt/usb1\"}))";
		assertEquals(unmounted, page.getLastEvaluatedJavascript());

		main.destroy();
		// A mount after destroy must leave the unmount script as the page's last one.
		send(Intent.ACTION_MEDIA_MOUNTED);
		assertEquals(unmounted, page.getLastEvaluatedJavascript());
	}
}
