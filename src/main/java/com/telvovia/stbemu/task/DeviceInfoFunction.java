package com.telvovia.stbemu.task;

import com.b.a.a.c_2;

import org.fourthline.cling.model.meta.Device;

final class DeviceInfoFunction implements c_2 {

    private static final DeviceInfoFunction INSTANCE = new DeviceInfoFunction();

    private DeviceInfoFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        // Copies name and UDN at this moment; later changes to the Device are not reflected.
        return new UpnpBridge.DeviceInfo((Device) object);
    }
}
