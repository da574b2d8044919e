package com.telvovia.stbemu.stb.api.task;

import android.os.Handler;
import timber.log.Timber;

/**
 * Runs one task's steps on a Handler's thread: the wait before it (DelayRunnable), its start after
 * that wait (StartRunnable) and each state it reaches (StateRunnable).
 * States: 1 = scheduled, 2 = running, 3 = finished.
 */
public class TaskManager
{
	private final Handler handler;
	private final Runnable work;
	private volatile int state = 0;

	public TaskManager(Handler handler, Runnable work)
	{
		this.handler = handler;
		this.work = work;
	}

	void runDelayed(int delay)
	{
		applyState(1);
		handler.postDelayed(StartRunnable.create(this, delay), delay);
	}

	void runStart(int delay)
	{
		Timber.d("Task started after %d ms", delay);
		applyState(2);
		work.run();
		handler.post(StateRunnable.create(this, 3));
	}

	void applyState(int state)
	{
		this.state = state;
	}
}
