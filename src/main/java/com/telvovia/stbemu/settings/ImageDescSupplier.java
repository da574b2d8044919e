package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.StbDevice;

final class ImageDescSupplier implements Supplier<String> {
    private final StbDevice device;

    private ImageDescSupplier(StbDevice device) {
        this.device = device;
    }

    public static Supplier<String> of(StbDevice device) { return new ImageDescSupplier(device); }

    @Override
    public String get() {
        return device.getImageDescription();
    }
}
