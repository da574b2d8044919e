/*
 * Binds a TaskManager and a delay into a Runnable whose run() passes that delay to runStart on
 * that manager.
 */
package com.telvovia.stbemu.stb.api.task;

final class StartRunnable implements Runnable
{
	private final TaskManager task;
	private final int delay;

	private StartRunnable(TaskManager task, int delay)
	{
		this.task = task;
		this.delay = delay;
	}

	public static Runnable create(TaskManager task, int delay)
	{
		return new StartRunnable(task, delay);
	}

	@Override
	public void run()
	{
		task.runStart(delay);
	}
}
