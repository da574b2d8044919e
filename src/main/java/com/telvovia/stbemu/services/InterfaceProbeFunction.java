/*
 * Adapts RemoteControlService.probeInterface to an RxJava Function, so startService's flatMap
 * turns each kept interface into an Observable of listeners; each instance holds the service it
 * calls.
 */
package com.telvovia.stbemu.services;

import io.reactivex.functions.Function;
import java.net.NetworkInterface;

final class InterfaceProbeFunction implements Function {

    private final RemoteControlService service;

    private InterfaceProbeFunction(RemoteControlService service) {
        this.service = service;
    }

    public static Function create(RemoteControlService service) {
        return new InterfaceProbeFunction(service);
    }

    @Override
    public Object apply(Object o) {
        return service.probeInterface((NetworkInterface) o);
    }
}
