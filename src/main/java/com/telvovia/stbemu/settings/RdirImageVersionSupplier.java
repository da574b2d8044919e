package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class RdirImageVersionSupplier implements Supplier<String> {
    private final ButtonNames device;

    private RdirImageVersionSupplier(ButtonNames device) {
        this.device = device;
    }

    public static Supplier<String> of(ButtonNames device) { return new RdirImageVersionSupplier(device); }

    @Override
    public String get() {
        return device.getImageVersion();
    }
}
