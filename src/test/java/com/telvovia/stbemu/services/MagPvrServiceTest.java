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
import com.telvovia.stbemu.stb.api.task.record.RecordTaskImpl;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MagPvrServiceTest {

	private final byte[] stream = new byte[3 * 8192];
	private final CountDownLatch streaming = new CountDownLatch(1);
	private final CountDownLatch clientGone = new CountDownLatch(1);
	private final List<Integer> states = new CopyOnWriteArrayList<>();
	private HttpServer server;
	private Context context;
	private MagPvrService service;
	private ShadowNotificationManager notifications;

	@Before
	public void setUp() throws IOException {
		new Random(7).nextBytes(stream);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/stream", exchange -> {
			exchange.sendResponseHeaders(200, stream.length);
			try (OutputStream out = exchange.getResponseBody()) {
				for (int i = 0; i < 3; i++) {
					out.write(stream, i * 8192, 8192);
					out.flush();
					sleep(600);
				}
			}
		});
		server.createContext("/error", exchange -> {
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		server.createContext("/endless", exchange -> {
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
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		context = RuntimeEnvironment.getApplication();
		service = ((MagPvrService.LocalBinder) Robolectric.buildService(MagPvrService.class).create().get()
				.onBind(new Intent(context, MagPvrService.class))).getService();
		notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private RecordTaskImpl task(String path, long start, long stop) {
		RecordTaskImpl task = new RecordTaskImpl();
		task.url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
		task.fileName = new File(context.getFilesDir(), "records" + path + ".ts").getPath();
		task.setStartTime(start);
		task.setStopTime(stop);
		task.getStateObservable().a(states::add);
		return task;
	}

	private void awaitState(int state) {
		for (int i = 0; i < 150 && !states.contains(state); i++) {
			sleep(100);
		}
		assertTrue("state " + state + " in " + states, states.contains(state));
	}

	private String text(int id) {
		return notifications.getNotification(id).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	@Test
	public void recordsTheStreamBetweenStartAndStopWithNotifications() throws Exception {
		long start = System.currentTimeMillis() + 500;
		long stop = start + 20_000;
		RecordTaskImpl task = task("/stream", start, stop);

		assertTrue(service.scheduleTask(task));
		assertEquals(Collections.singletonList(task), service.getItems());
		assertEquals(context.getString(R.string.pvr_notification_task_scheduled, 1, new Date(start)), text(1));
		Intent opens = shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

		awaitState(3);
		assertEquals(Arrays.asList(1, 2, 3), states);
		assertEquals(4, task.state);
		assertArrayEquals(stream, Files.readAllBytes(new File(task.fileName).toPath()));
		assertEquals(context.getString(R.string.pvr_notification_task_executing, 1, new Date(stop)), text(1));
		Notification running = notifications.getNotification(1);
		assertEquals(20, running.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
		int elapsed = running.extras.getInt(Notification.EXTRA_PROGRESS);
		assertTrue("elapsed " + elapsed, elapsed >= 1 && elapsed < 20);
	}

	@Test
	public void aStreamAnsweringWithAnErrorEndsTheTaskInItsErrorState() {
		long now = System.currentTimeMillis();
		RecordTaskImpl task = task("/error", now, now + 10_000);

		service.scheduleTask(task);
		awaitState(-1);
		sleep(300);

		assertEquals(3, task.state);
		assertEquals(-7, task.errorCode);
	}

	@Test
	public void removingATaskCancelsItsNotificationAndStopsIt() throws Exception {
		long now = System.currentTimeMillis();
		RecordTaskImpl task = task("/endless", now, now + 60_000);
		service.scheduleTask(task);
		awaitState(2);
		assertTrue(streaming.await(10, TimeUnit.SECONDS));

		service.removeTask(task);

		assertTrue(clientGone.await(10, TimeUnit.SECONDS));
		assertNull(notifications.getNotification(1));
		assertEquals(4, task.state);
		assertTrue(service.getItems().isEmpty());
	}
}
