/*
 * Binds a TaskManager and a state code into a Runnable whose run() passes that code to applyState
 * on that manager.
 */
package com.telvovia.stbemu.stb.api.task;

final class StateRunnable implements Runnable
{
	private final TaskManager task;
	private final int state;

	private StateRunnable(TaskManager task, int state)
	{
		this.task = task;
		this.state = state;
	}

	public static Runnable create(TaskManager task, int state)
	{
		return new StateRunnable(task, state);
	}

	@Override
	public void run()
	{
		task.applyState(state);
	}
}
