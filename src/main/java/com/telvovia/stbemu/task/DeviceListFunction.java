package com.telvovia.stbemu.task;

import b.b.d.f_2;

import org.fourthline.cling.registry.Registry;

/**
 * Same lookup as DevicesFunction, for the f_2 interface used inside ServerSearchFunction.
 */
final class DeviceListFunction implements f_2 {

    private static final DeviceListFunction INSTANCE = new DeviceListFunction();

    private DeviceListFunction() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((Registry) object).getDevices();
    }
}
