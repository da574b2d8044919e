package com.telvovia.stbemu.task;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.net.upnp.service.UpnpServiceProvider;

/**
 * Same lookup as ServerTypeFunction, but for Stream's Function interface used by JSON_getServerListSync.
 */
final class RootUnwrapper implements Function {

    private static final RootUnwrapper INSTANCE = new RootUnwrapper();

    private RootUnwrapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((UpnpServiceProvider) object).getUpnpService();
    }
}
