/*
 * Returns the image description of the StbDevice captured at creation. It calls
 * getImageDescription on every get rather than keeping a copy of the value.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.StbDevice;

final class ImageDescriptionSupplier implements Supplier<String> {
    private final StbDevice device;

    private ImageDescriptionSupplier(StbDevice device) {
        this.device = device;
    }

    public static Supplier<String> of(StbDevice device) { return new ImageDescriptionSupplier(device); }

    @Override
    public String get() {
        return device.getImageDescription();
    }
}
