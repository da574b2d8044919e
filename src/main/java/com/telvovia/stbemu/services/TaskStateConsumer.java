/*
 * Passes each state value emitted for one recording task to MagPvrService.handleTaskState,
 * together with the service and task captured at creation. A new consumer is built for each task.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.stb.api.task.record.RecordTask;
import rx.functions.Action1;

final class TaskStateConsumer implements Action1 {
    private final MagPvrService service;
    private final RecordTask task;

    private TaskStateConsumer(final MagPvrService service, final RecordTask task) {
        this.service = service;
        this.task = task;
    }

    public static Action1 create(final MagPvrService service, final RecordTask task) {
        return new TaskStateConsumer(service, task);
    }

    @Override
    public void call(Object o) {
        // Each item must be an Integer, or the cast throws a ClassCastException.
        MagPvrService.handleTaskState(this.service, this.task, (Integer) o);
    }
}
