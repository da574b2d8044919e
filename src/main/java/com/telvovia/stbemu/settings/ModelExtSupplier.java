package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class ModelExtSupplier implements Supplier<String> {
    private final ButtonNames device;

    private ModelExtSupplier(ButtonNames device) {
        this.device = device;
    }

    public static Supplier<String> of(ButtonNames device) { return new ModelExtSupplier(device); }

    @Override
    public String get() {
        return device.getModelExt();
    }
}
