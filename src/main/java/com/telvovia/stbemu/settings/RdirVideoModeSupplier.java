/*
 * Returns the video mode of the StbModel captured at creation. It calls getVideoMode on every get,
 * so the value follows the model object and is not copied.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.StbModel;

final class RdirVideoModeSupplier implements Supplier<String> {
    private final StbModel boxModel;

    private RdirVideoModeSupplier(StbModel boxModel) {
        this.boxModel = boxModel;
    }

    public static Supplier<String> of(StbModel boxModel) { return new RdirVideoModeSupplier(boxModel); }

    @Override
    public String get() {
        return boxModel.getVideoMode();
    }
}
