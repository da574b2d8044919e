package com.telvovia.stbemu.task;

import b.b.d.f_2;

import org.fourthline.cling.model.meta.Device;

final class DeviceServicesFunction implements f_2 {

    private static final DeviceServicesFunction INSTANCE = new DeviceServicesFunction();

    private DeviceServicesFunction() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        // Cling returns the services of this device and of its embedded devices as one array.
        return ((Device) object).findServices();
    }
}
