package com.telvovia.stbemu.task;

import com.telvovia.stbemu.net.upnp.service.UpnpServiceProvider;
import io.reactivex.functions.Function;

/**
 * Same as UpnpServiceLookup, but for the RxJava Function interface that openServer's chain expects.
 */
final class UpnpServiceFunction implements Function {

    private static final UpnpServiceFunction INSTANCE = new UpnpServiceFunction();

    private UpnpServiceFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((UpnpServiceProvider) object).getUpnpService();
    }
}
