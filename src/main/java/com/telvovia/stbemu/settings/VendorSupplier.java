/*
 * Supplier that reads the vendor string from the ProfileEntity captured by of(). Every get() calls
 * getVendor on that entity again, so nothing is cached here.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.ProfileEntity;

final class VendorSupplier implements Supplier<String> {
    private final ProfileEntity config;

    private VendorSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static Supplier<String> of(ProfileEntity config) { return new VendorSupplier(config); }

    @Override
    public String get() {
        return config.getVendor();
    }
}
