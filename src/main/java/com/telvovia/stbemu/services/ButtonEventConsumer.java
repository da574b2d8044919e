package com.telvovia.stbemu.services;

import com.telvovia.stbemu.stb.api.task.record.ProgressInfo;
import com.telvovia.stbemu.stb.api.task.record.RecordTask;
import rx.functions.Action1;

final class ButtonEventConsumer implements Action1 {
    private final MagPvrService service;
    private final RecordTask handler;

    private ButtonEventConsumer(final MagPvrService service, final RecordTask handler) {
        this.service = service;
        this.handler = handler;
    }

    public static Action1 create(final MagPvrService service, final RecordTask handler) {
        return new ButtonEventConsumer(service, handler);
    }

    @Override
    public void call(Object o) {
        MagPvrService.updateTaskProgress(this.service, this.handler, (ProgressInfo) o);
    }
}
