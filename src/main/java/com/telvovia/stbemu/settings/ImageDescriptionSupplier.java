package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class ImageDescriptionSupplier implements Supplier<String> {
    private final ButtonNames device;

    private ImageDescriptionSupplier(ButtonNames device) {
        this.device = device;
    }

    public static Supplier<String> of(ButtonNames device) { return new ImageDescriptionSupplier(device); }

    @Override
    public String get() {
        return device.getImageDescription();
    }
}
