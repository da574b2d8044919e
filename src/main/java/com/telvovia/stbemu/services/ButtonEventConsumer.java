package com.telvovia.stbemu.services;

import com.telvovia.stbemu.stb.api.task.record.ProgressInfo;
import com.telvovia.stbemu.stb.api.task.record.RecordTask;

final class ButtonEventConsumer implements f.b.b_2 {
    private final MagPvrService service;
    private final RecordTask handler;

    private ButtonEventConsumer(final MagPvrService service, final RecordTask handler) {
        this.service = service;
        this.handler = handler;
    }

    public static f.b.b_2 create(final MagPvrService service, final RecordTask handler) {
        return new ButtonEventConsumer(service, handler);
    }

    @Override
    public void a(Object o) {
        MagPvrService.updateTaskProgress(this.service, this.handler, (ProgressInfo) o);
    }
}
