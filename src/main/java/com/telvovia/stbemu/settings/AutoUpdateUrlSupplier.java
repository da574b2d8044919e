package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class AutoUpdateUrlSupplier implements Supplier<String> {
    private final ButtonNames device;

    private AutoUpdateUrlSupplier(ButtonNames device) {
        this.device = device;
    }

    public static Supplier<String> of(ButtonNames device) { return new AutoUpdateUrlSupplier(device); }

    @Override
    public String get() {
        return device.getAutoUpdateUrl();
    }
}
