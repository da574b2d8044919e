/*
 * Exercises recording tasks through the pvrManager bridge on MainActivity's web view, recording
 * from a local HTTP server into the app's files directory. Setup serves three paths: a finite
 * stream sent in timed chunks, an error reply, and an endless stream. The endless stream counts
 * down latches when it starts sending and when the client goes away. Tests create tasks, then poll
 * GetAllTasks until a task shows the expected state, and compare the list, the recorded file and
 * the task notifications, whose ids match the task ids.
 */
package com.telvovia.stbemu.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.iptvlocal.stb.R;
import com.sun.net.httpserver.HttpServer;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.task.PvrBridge;
import com.telvovia.stbemu.upnp.MediaServer;
import com.telvovia.stbemu.web.StbWebView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The recording service as the page reaches it: the pvrManager object on MainActivity's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class MagPvrServiceTest {

	/**
	 * Three 8192-byte chunks, 24 576 bytes in all, filled from a fixed seed so the recorded file
	 * can be compared byte for byte.
	 */
	private final byte[] stream = new byte[3 * 8192];
	/**
	 * Counted down on the endless stream's first write.
	 */
	private final CountDownLatch streaming = new CountDownLatch(1);
	/**
	 * Counted down when a write to the endless stream fails, that is, when the recorder closes the
	 * connection.
	 */
	private final CountDownLatch clientGone = new CountDownLatch(1);
	private HttpServer server;
	private MediaServer app;
	private Context context;
	private PvrBridge pvr;
	private ShadowNotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		new Random(7).nextBytes(stream);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/stream", exchange -> {
			// The fixed length tells the client where the stream ends.
			exchange.sendResponseHeaders(200, stream.length);
			try (OutputStream out = exchange.getResponseBody()) {
				for (int i = 0; i < 3; i++) {
					out.write(stream, i * 8192, 8192);
					out.flush();
					// With a 600 ms pause after each chunk, the whole stream takes at least 1.8 s.
					sleep(600);
				}
			}
		});
		server.createContext("/error", exchange -> {
			// A length of -1 sends the 500 status with no body.
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		server.createContext("/endless", exchange -> {
			// A length of 0 selects chunked encoding, so the stream has no set end.
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream out = exchange.getResponseBody()) {
				while (true) {
					out.write(new byte[1024]);
					out.flush();
					streaming.countDown();
					sleep(50);
				}
			} catch (IOException e) {
				clientGone.countDown();
			}
		});
		// The default executor runs handlers on the server's single dispatch thread, where the
		// endless handler would block every other request.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		app = new MediaServer();
		// The running app, closed after each test.
		MainActivity activity = app.startApp();
		pvr = (PvrBridge) shadowOf((StbWebView) activity.findViewById(R.id.web_view)).getJavascriptInterface("pvrManager");
		context = RuntimeEnvironment.getApplication();
		notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@After
	public void tearDown() {
		app.close();
		server.stop(0);
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private String file(String path) {
		// For example, "/stream" gives records/stream.ts under the files directory.
		return new File(context.getFilesDir(), "records" + path + ".ts").getPath();
	}

	/** A task as the list shows it. */
	private String task(int id, String path, long start, long stop, int state, int errorCode) {
		// Fields are built in the order the list prints them, since tasks are compared as strings.
		return "{\"id\":" + id + ",\"url\":\"" + url(path) + "\",\"fileName\":\"" + file(path) + "\",\"startTime\":" + start
				+ ",\"stopTime\":" + stop + ",\"state\":" + state + ",\"errorCode\":" + errorCode + "}";
	}

	private void awaitListed(String task) throws InterruptedException {
		// Polls until the task appears; the assertion after it then shows the whole list if it
		// never did.
		MediaServer.waitFor(() -> pvr.GetAllTasks().contains(task));
		assertTrue(pvr.GetAllTasks(), pvr.GetAllTasks().contains(task));
	}

	private String text(int id) {
		// Notification ids equal task ids.
		return notifications.getNotification(id).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	@Test
	public void recordsOneTaskToItsEndWhileAnotherIsRemovedWhileRecording() throws Exception {
		// Start is 1.5 s ahead, so both tasks are listed in their first state before recording
		// begins.
		long start = System.currentTimeMillis() + 1500;
		long stop = start + 20_000;

		// Ids are given from 1, in creation order.
		assertEquals(1, pvr.CreateTask(url("/stream"), file("/stream"), start, stop));
		assertEquals(2, pvr.CreateTask(url("/endless"), file("/endless"), start, start + 60_000));
		assertEquals("[" + task(1, "/stream", start, stop, 0, 0) + "," + task(2, "/endless", start, start + 60_000, 0, 0) + "]",
				pvr.GetAllTasks());
		// The scheduled notification shows the task id and the start time.
		assertEquals(context.getString(R.string.pvr_notification_task_scheduled, 1, new Date(start)), text(1));
		Intent opens = shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

		// Recording of the endless task has begun once the server has written to it.
		assertTrue(streaming.await(10, TimeUnit.SECONDS));
		awaitListed(task(2, "/endless", start, start + 60_000, 2, 0));
		// Removing a task while it records must close its connection and cancel its notification.
		pvr.RemoveTask(2);
		assertTrue(clientGone.await(10, TimeUnit.SECONDS));
		assertNull(notifications.getNotification(2));

		// The finite stream ends about 1.8 s after start, well before stop, and the task reaches
		// state 4.
		awaitListed(task(1, "/stream", start, stop, 4, 0));
		assertEquals("[" + task(1, "/stream", start, stop, 4, 0) + "]", pvr.GetAllTasks());
		// The file holds exactly the served bytes.
		assertArrayEquals(stream, Files.readAllBytes(new File(file("/stream")).toPath()));
		assertEquals(context.getString(R.string.pvr_notification_task_executing, 1, new Date(stop)), text(1));
		Notification running = notifications.getNotification(1);
		// The 20 000 ms window gives a maximum of 20.
		assertEquals(20, running.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
		int elapsed = running.extras.getInt(Notification.EXTRA_PROGRESS);
		// The stream lasts at least 1.8 s, so at least 1 of the 20 has passed, while the window
		// has not run out.
		assertTrue("elapsed " + elapsed, elapsed >= 1 && elapsed < 20);
	}

	@Test
	public void aStreamAnsweringWithAnErrorOrOfASchemeHttpCannotOpenEndsTheTaskInItsErrorState() throws Exception {
		long now = System.currentTimeMillis();

		assertEquals(1, pvr.CreateTask(url("/error"), file("/error"), now, now + 10_000));
		// Same stream path but with an rtsp scheme, which the recorder cannot open.
		assertEquals(2, pvr.CreateTask(url("/stream").replace("http:", "rtsp:"), file("/stream"), now, now + 10_000));

		// Both tasks end in state 3 with error code -7.
		awaitListed(task(1, "/error", now, now + 10_000, 3, -7));
		awaitListed(task(2, "/stream", now, now + 10_000, 3, -7).replace("http:", "rtsp:"));
	}
}
