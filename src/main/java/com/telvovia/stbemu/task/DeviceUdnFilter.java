package com.telvovia.stbemu.task;

import b.b.d.h;

import org.fourthline.cling.model.meta.Device;

final class DeviceUdnFilter implements h {

    private final String udn;

    private DeviceUdnFilter(String udn) {
        this.udn = udn;
    }

    public static h create(String udn) {
        return new DeviceUdnFilter(udn);
    }

    @Override
    public boolean a(Object object) throws Exception {
        // Exact, case-sensitive comparison; a null udn never matches, because equals(null) returns
        // false.
        return ((Device) object).getIdentity().getUdn().getIdentifierString().equals(udn);
    }
}
