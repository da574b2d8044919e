package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class ModelSupplier implements Supplier<String> {
    private final ButtonNames device;

    private ModelSupplier(ButtonNames device) {
        this.device = device;
    }

    public static Supplier<String> of(ButtonNames device) { return new ModelSupplier(device); }

    @Override
    public String get() {
        return device.getModelName();
    }
}
