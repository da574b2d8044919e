package com.telvovia.stbemu.services;

import android.app.Notification;

final class NotificationFunction implements com.b.a.a.c_2 {
    private final MagPvrService service;
    private final int notificationId;

    private NotificationFunction(final MagPvrService service, final int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    public static com.b.a.a.c_2 create(final MagPvrService service, final int notificationId) {
        return new NotificationFunction(service, notificationId);
    }

    @Override
    public Object a(final Object t) {
        return MagPvrService.startForegroundWith(this.service, this.notificationId, (Notification) t);
    }
}
