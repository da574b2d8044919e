package com.telvovia.stbemu.services;

import com.telvovia.stbemu.stb.api.task.record.RecordTask;
import rx.functions.Action1;

final class KeyEventConsumer implements Action1 {
    private final MagPvrService service;
    private final RecordTask handler;

    private KeyEventConsumer(final MagPvrService service, final RecordTask handler) {
        this.service = service;
        this.handler = handler;
    }

    public static Action1 create(final MagPvrService service, final RecordTask handler) {
        return new KeyEventConsumer(service, handler);
    }

    @Override
    public void call(Object o) {
        MagPvrService.handleTaskState(this.service, this.handler, (Integer) o);
    }
}
