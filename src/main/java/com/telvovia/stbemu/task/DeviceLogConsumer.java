package com.telvovia.stbemu.task;

import com.b.a.a.b_2;

import org.fourthline.cling.model.meta.Device;

final class DeviceLogConsumer implements b_2 {

    private static final DeviceLogConsumer INSTANCE = new DeviceLogConsumer();

    private DeviceLogConsumer() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object object) {
        // Only formats each device into the message; returns nothing to the chain.
        g.a.a_2.a("device: %s", (Device) object);
    }
}
