/*
 * Returns the image date of the StbDevice captured at creation. It asks the device on every get
 * call, and nothing is cached here.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.StbDevice;

final class ImageDateSupplier implements Supplier<String> {
    private final StbDevice device;

    private ImageDateSupplier(StbDevice device) {
        this.device = device;
    }

    public static Supplier<String> of(StbDevice device) { return new ImageDateSupplier(device); }

    @Override
    public String get() {
        return device.getImageDate();
    }
}
