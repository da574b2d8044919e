/*
 * Calls schedule on each RecordTask handed to it, using one shared instance that holds no state.
 * Any element that is not a RecordTask fails the cast with a ClassCastException.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.stb.api.task.record.RecordTask;

final class ScheduleTaskAction implements Consumer {
    private static final ScheduleTaskAction INSTANCE = new ScheduleTaskAction();

    private ScheduleTaskAction() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((RecordTask) o).schedule();
    }
}
