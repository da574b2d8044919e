package com.telvovia.stbemu.services;

import java.net.NetworkInterface;

/**
 * Maps each network interface to probeInterface on the service given at creation.
 */
final class InterfaceProbeFunction implements b.b.d.f_2 {

    private final RemoteControlService service;

    private InterfaceProbeFunction(RemoteControlService service) {
        this.service = service;
    }

    public static b.b.d.f_2 create(RemoteControlService service) {
        return new InterfaceProbeFunction(service);
    }

    @Override
    public Object a(Object o) {
        return service.probeInterface((NetworkInterface) o);
    }
}
