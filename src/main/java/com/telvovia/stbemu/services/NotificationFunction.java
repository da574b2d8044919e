/*
 * Wraps MagPvrService.startForegroundWith as a stream Function, with the service and notification
 * id fixed at creation, so a Notification can be mapped straight into a foreground start. An input
 * that is not a Notification fails the cast.
 */
package com.telvovia.stbemu.services;

import android.app.Notification;
import com.annimon.stream.function.Function;

final class NotificationFunction implements Function {
    private final MagPvrService service;
    private final int notificationId;

    private NotificationFunction(final MagPvrService service, final int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    public static Function create(final MagPvrService service, final int notificationId) {
        return new NotificationFunction(service, notificationId);
    }

    @Override
    public Object apply(final Object notification) {
        return MagPvrService.startForegroundWith(this.service, this.notificationId, (Notification) notification);
    }
}
