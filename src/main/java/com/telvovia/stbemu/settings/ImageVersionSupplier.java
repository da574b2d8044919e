package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class ImageVersionSupplier implements Supplier<String> {
    private final ButtonNames device;

    private ImageVersionSupplier(ButtonNames device) {
        this.device = device;
    }

    public static Supplier<String> of(ButtonNames device) { return new ImageVersionSupplier(device); }

    @Override
    public String get() {
        return device.getImageVersion();
    }
}
