package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.StbDevice;

final class RdirImageDateSupplier implements Supplier<String> {
    private final StbDevice device;

    private RdirImageDateSupplier(StbDevice device) {
        this.device = device;
    }

    public static Supplier<String> of(StbDevice device) { return new RdirImageDateSupplier(device); }

    @Override
    public String get() {
        return device.getImageDate();
    }
}
