package com.telvovia.stbemu.services;

import com.annimon.stream.function.Consumer;

/**
 * Receives each non-null task from scheduleAll; the cast fails for anything but a ScheduledTask.
 */
final class TaskExecutor implements Consumer {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private TaskExecutor() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ScheduledTask task = (ScheduledTask) o;
        task.getTypeCode();
    }
}
