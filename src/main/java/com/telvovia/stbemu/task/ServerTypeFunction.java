package com.telvovia.stbemu.task;

import com.telvovia.stbemu.net.upnp.service.UpnpServiceProvider;
import io.reactivex.functions.Function;

/**
 * Same as RootUnwrapper, but for the RxJava Function interface that openServer's chain expects.
 */
final class ServerTypeFunction implements Function {

    private static final ServerTypeFunction INSTANCE = new ServerTypeFunction();

    private ServerTypeFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((UpnpServiceProvider) object).getUpnpService();
    }
}
