package com.telvovia.stbemu.task;

import com.b.a.a.c_2;

import org.fourthline.cling.registry.Registry;

final class DevicesFunction implements c_2 {

    private static final DevicesFunction INSTANCE = new DevicesFunction();

    private DevicesFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        // Same registry lookup as DeviceListFunction, for the c_2 interface.
        return ((Registry) object).getDevices();
    }
}
