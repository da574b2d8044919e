/*
 * Returns the portals JSON from the static PortalSettings.portalsJson for the settings bound at
 * creation, and recomputes it on every get call.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class PortalsJsonSupplier implements Supplier<String> {
    private final PortalSettings settings;

    private PortalsJsonSupplier(PortalSettings settings) {
        this.settings = settings;
    }

    public static Supplier<String> of(PortalSettings settings) { return new PortalsJsonSupplier(settings); }

    @Override
    public String get() {
        return PortalSettings.portalsJson(settings);
    }
}
