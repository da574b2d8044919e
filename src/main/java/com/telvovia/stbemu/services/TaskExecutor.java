package com.telvovia.stbemu.services;

/**
 * Receives each non-null task from scheduleAll2; the cast fails for anything but a ScheduledTask.
 */
final class TaskExecutor implements com.b.a.a.b_2 {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private TaskExecutor() {
    }

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ScheduledTask task = (ScheduledTask) o;
        task.getTypeCode();
    }
}
