package com.telvovia.stbemu.services;

import com.annimon.stream.function.Supplier;

final class ServiceSupplier implements Supplier {
    private final MagPvrService service;

    private ServiceSupplier(final MagPvrService service) {
        this.service = service;
    }

    public static Supplier create(final MagPvrService service) {
        return new ServiceSupplier(service);
    }

    @Override
    public Object get() {
        return MagPvrService.stopForegroundService(this.service);
    }
}
