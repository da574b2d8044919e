/*
 * Binds a TaskManager and a delay into a Runnable whose run() passes that delay to runDelayed on
 * that manager.
 */
package com.telvovia.stbemu.stb.api.task;

final class DelayRunnable implements Runnable
{
	private final TaskManager task;
	private final int delay;

	private DelayRunnable(TaskManager task, int delay)
	{
		this.task = task;
		this.delay = delay;
	}

	public static Runnable create(TaskManager task, int delay)
	{
		return new DelayRunnable(task, delay);
	}

	@Override
	public void run()
	{
		task.runDelayed(delay);
	}
}
