/*
 * Forwards each ProgressInfo emitted for one recording task to MagPvrService.updateTaskProgress,
 * paired with the service and task fixed at creation. A separate consumer is therefore built for
 * each task.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.stb.api.task.record.ProgressInfo;
import com.telvovia.stbemu.stb.api.task.record.RecordTask;
import rx.functions.Action1;

final class TaskProgressConsumer implements Action1 {
    private final MagPvrService service;
    private final RecordTask task;

    private TaskProgressConsumer(final MagPvrService service, final RecordTask task) {
        this.service = service;
        this.task = task;
    }

    public static Action1 create(final MagPvrService service, final RecordTask task) {
        return new TaskProgressConsumer(service, task);
    }

    @Override
    public void call(Object o) {
        // Each emitted item must be a ProgressInfo, or the cast throws a ClassCastException before
        // the service is reached.
        MagPvrService.updateTaskProgress(this.service, this.task, (ProgressInfo) o);
    }
}
