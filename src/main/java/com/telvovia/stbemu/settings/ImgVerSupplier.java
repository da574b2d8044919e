/*
 * Returns the value computed by the static PortalSettings.imgVer for the settings bound at
 * creation, and asks again on each get call.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class ImgVerSupplier implements Supplier<String> {
    private final PortalSettings settings;

    private ImgVerSupplier(PortalSettings settings) {
        this.settings = settings;
    }

    public static Supplier<String> of(PortalSettings settings) { return new ImgVerSupplier(settings); }

    @Override
    public String get() {
        return PortalSettings.imgVer(settings);
    }
}
