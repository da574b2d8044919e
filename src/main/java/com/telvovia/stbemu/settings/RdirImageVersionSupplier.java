package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.StbDevice;

final class RdirImageVersionSupplier implements Supplier<String> {
    private final StbDevice device;

    private RdirImageVersionSupplier(StbDevice device) {
        this.device = device;
    }

    public static Supplier<String> of(StbDevice device) { return new RdirImageVersionSupplier(device); }

    @Override
    public String get() {
        return device.getImageVersion();
    }
}
