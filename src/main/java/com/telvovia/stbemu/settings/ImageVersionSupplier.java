/*
 * Returns the image version of the StbDevice captured at creation. It calls getImageVersion on
 * every get rather than keeping a copy of the value.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.StbDevice;

final class ImageVersionSupplier implements Supplier<String> {
    private final StbDevice device;

    private ImageVersionSupplier(StbDevice device) {
        this.device = device;
    }

    public static Supplier<String> of(StbDevice device) { return new ImageVersionSupplier(device); }

    @Override
    public String get() {
        return device.getImageVersion();
    }
}
