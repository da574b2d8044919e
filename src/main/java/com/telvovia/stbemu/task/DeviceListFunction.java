package com.telvovia.stbemu.task;

import io.reactivex.functions.Function;
import org.fourthline.cling.registry.Registry;

/**
 * Same lookup as DevicesFunction, for the RxJava Function interface used inside ServerSearchFunction.
 */
final class DeviceListFunction implements Function {

    private static final DeviceListFunction INSTANCE = new DeviceListFunction();

    private DeviceListFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((Registry) object).getDevices();
    }
}
