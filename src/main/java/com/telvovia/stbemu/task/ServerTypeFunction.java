package com.telvovia.stbemu.task;

import b.b.d.f_2;

import com.telvovia.stbemu.net.upnp.service.UpnpServiceProvider;

/**
 * Same as RootUnwrapper, but for the f_2 interface that openServer's chain expects.
 */
final class ServerTypeFunction implements f_2 {

    private static final ServerTypeFunction INSTANCE = new ServerTypeFunction();

    private ServerTypeFunction() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((UpnpServiceProvider) object).getUpnpService();
    }
}
