/*
 * Supplier whose get() asks PortalSettings.tvSystem for the TV system of the settings object
 * captured by of(). The lookup runs again on every call rather than being cached.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class TvSystemSupplier implements Supplier<String> {
    private final PortalSettings settings;

    private TvSystemSupplier(PortalSettings settings) {
        this.settings = settings;
    }

    public static Supplier<String> of(PortalSettings settings) { return new TvSystemSupplier(settings); }

    @Override
    public String get() {
        return PortalSettings.tvSystem(settings);
    }
}
