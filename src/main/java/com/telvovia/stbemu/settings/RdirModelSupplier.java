package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class RdirModelSupplier implements Supplier<String> {
    private final ButtonNames device;

    private RdirModelSupplier(ButtonNames device) {
        this.device = device;
    }

    public static Supplier<String> of(ButtonNames device) { return new RdirModelSupplier(device); }

    @Override
    public String get() {
        return device.getModelName();
    }
}
