/*
 * Checks that TaskSchedulerService restores each profile's tasks at create and stores them back at
 * destroy. The tasks field holds Base64 text of a Java-serialized HashSet of ScheduledTask; encode
 * and decode build and read that format. It also checks that a profile added while the service
 * runs does not stop a later create, and that unreadable data is replaced by a serialized empty
 * set.
 */
package com.telvovia.stbemu.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.storage.AppSettings2;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerServiceTest {

	/**
	 * A minimal concrete task carrying only a start time. It is static so serializing it does not
	 * pull in a test instance.
	 */
	static class Recording extends ScheduledTask {
		Recording(long startTime) {
			this.startTime = startTime;
		}

		@Override
		public int getTypeCode() {
			return 0;
		}
	}

	/**
	 * The stream is closed before toByteArray so all buffered bytes are flushed. DEFAULT Base64
	 * may insert line breaks, which decode accepts.
	 */
	private static String encode(Object value) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		}
		return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
	}

	@SuppressWarnings("unchecked")
	private static HashSet<ScheduledTask> decode(String data) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)))) {
			return (HashSet<ScheduledTask>) in.readObject();
		}
	}

	@Test
	public void restoresEachProfilesTasksAndStoresThemBackOnDestroy() throws Exception {
		AppSettings2 repository = AppComponent.getInstance().getRepository();
		ProfileEntity withTasks = AppSetup.getInstance().createProfile("tasks");
		HashSet<ScheduledTask> tasks = new HashSet<>();
		tasks.add(new Recording(1234L));
		withTasks.setTasksData(encode(tasks));
		withTasks.update();

		// create reads the tasks in and destroy writes them back; the stored text is then read
		// from the repository, not from the entity held here.
		Robolectric.buildService(TaskSchedulerService.class).create().destroy();

		HashSet<ScheduledTask> stored = decode(repository.load(ProfileEntity.class, withTasks.getId()).getTasksData());
		assertEquals(1, stored.size());
		assertEquals(1234L, stored.iterator().next().startTime);
	}

	@Test
	public void aProfileMadeWhileTheServiceRanLetsItStartAgain() {
		ServiceController<TaskSchedulerService> service = Robolectric.buildService(TaskSchedulerService.class).create();
		AppSetup.getInstance().createProfile("added");
		// The test passes if the second create below completes without throwing.
		service.destroy();

		Robolectric.buildService(TaskSchedulerService.class).create();
	}

	@Test
	public void unreadableTaskDataBecomesAnEmptySetSavedBack() throws Exception {
		ProfileEntity broken = AppSetup.getInstance().createProfile("broken");
		// Valid Base64 whose bytes are not a serialized object.
		broken.setTasksData(Base64.encodeToString("not a task set".getBytes(), Base64.DEFAULT));
		broken.update();
		ProfileEntity notBase64 = AppSetup.getInstance().createProfile("not base64");
		// Invalid Base64, since "!" and the space are not in its alphabet.
		notBase64.setTasksData("not base64!");
		notBase64.update();

		Robolectric.buildService(TaskSchedulerService.class).create();

		assertTrue(decode(AppComponent.getInstance().getRepository()
				.load(ProfileEntity.class, broken.getId()).getTasksData()).isEmpty());
		assertTrue(decode(AppComponent.getInstance().getRepository()
				.load(ProfileEntity.class, notBase64.getId()).getTasksData()).isEmpty());
	}
}
