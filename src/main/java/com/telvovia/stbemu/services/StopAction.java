package com.telvovia.stbemu.services;

import com.telvovia.stbemu.stb.api.task.record.RecordTask;

final class StopAction implements com.b.a.a.b_2 {
    private static final StopAction INSTANCE = new StopAction();

    private StopAction() {}

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ((RecordTask) o).schedule2();
    }
}
