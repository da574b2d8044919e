package com.telvovia.stbemu.services;

import com.telvovia.stbemu.stb.api.task.record.RecordTask;

final class KeyEventConsumer implements f.b.b_2 {
    private final MagPvrService service;
    private final RecordTask handler;

    private KeyEventConsumer(final MagPvrService service, final RecordTask handler) {
        this.service = service;
        this.handler = handler;
    }

    public static f.b.b_2 create(final MagPvrService service, final RecordTask handler) {
        return new KeyEventConsumer(service, handler);
    }

    @Override
    public void a(Object o) {
        MagPvrService.handleTaskState(this.service, this.handler, (Integer) o);
    }
}
