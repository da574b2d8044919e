package com.telvovia.stbemu.task;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.net.upnp.service.UpnpServiceProvider;

/**
 * Same lookup as UpnpServiceFunction, but for Stream's Function interface used by JSON_getServerListSync.
 */
final class UpnpServiceLookup implements Function {

    private static final UpnpServiceLookup INSTANCE = new UpnpServiceLookup();

    private UpnpServiceLookup() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((UpnpServiceProvider) object).getUpnpService();
    }
}
