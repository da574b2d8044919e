/*
 * Returns PortalSettings.hddInfoJson on every get call, through one shared instance with no state
 * that needs no settings object.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class HddInfoSupplier implements Supplier<String> {
    private static final HddInfoSupplier instance = new HddInfoSupplier();

    private HddInfoSupplier() {
    }

    public static Supplier<String> of() { return instance; }

    @Override
    public String get() {
        return PortalSettings.hddInfoJson();
    }
}
