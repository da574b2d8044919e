package com.telvovia.stbemu.services;

final class ServiceSupplier implements com.b.a.a.f_2 {
    private final MagPvrService service;

    private ServiceSupplier(final MagPvrService service) {
        this.service = service;
    }

    public static com.b.a.a.f_2 create(final MagPvrService service) {
        return new ServiceSupplier(service);
    }

    @Override
    public Object b() {
        return MagPvrService.stopForegroundService(this.service);
    }
}
