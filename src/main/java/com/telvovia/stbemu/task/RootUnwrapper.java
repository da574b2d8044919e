package com.telvovia.stbemu.task;

import com.b.a.a.c_2;
import com.telvovia.stbemu.net.upnp.service.UpnpServiceProvider;

/**
 * Same lookup as ServerTypeFunction, but for the c_2 interface used by JSON_getServerListSync.
 */
final class RootUnwrapper implements c_2 {

    private static final RootUnwrapper INSTANCE = new RootUnwrapper();

    private RootUnwrapper() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((UpnpServiceProvider) object).getUpnpService();
    }
}
