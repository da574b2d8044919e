/*
 * Defers a call to MagPvrService.stopForegroundService for the service captured at creation. The
 * call runs only when get is invoked, and get returns whatever that method returns.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Supplier;

final class StopForegroundSupplier implements Supplier {
    private final MagPvrService service;

    private StopForegroundSupplier(final MagPvrService service) {
        this.service = service;
    }

    public static Supplier create(final MagPvrService service) {
        return new StopForegroundSupplier(service);
    }

    @Override
    public Object get() {
        return MagPvrService.stopForegroundService(this.service);
    }
}
