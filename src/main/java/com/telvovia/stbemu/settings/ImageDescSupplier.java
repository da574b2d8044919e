package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class ImageDescSupplier implements Supplier<String> {
    private final ButtonNames device;

    private ImageDescSupplier(ButtonNames device) {
        this.device = device;
    }

    public static Supplier<String> of(ButtonNames device) { return new ImageDescSupplier(device); }

    @Override
    public String get() {
        return device.getImageDescription();
    }
}
