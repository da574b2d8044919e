/*
 * Returns PortalSettings.sapLoaderConfigJson on every get call, through one shared instance with
 * no state that needs no settings object.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class SapLoaderConfigSupplier implements Supplier<String> {
    private static final SapLoaderConfigSupplier instance = new SapLoaderConfigSupplier();

    private SapLoaderConfigSupplier() {
    }

    public static Supplier<String> of() { return instance; }

    @Override
    public String get() {
        return PortalSettings.sapLoaderConfigJson();
    }
}
