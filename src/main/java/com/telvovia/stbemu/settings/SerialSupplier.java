/*
 * Returns the serial number of the ProfileEntity captured at creation. It reads the entity on each
 * get call, and nothing is cached here.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.ProfileEntity;

final class SerialSupplier implements Supplier<String> {
    private final ProfileEntity config;

    private SerialSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static Supplier<String> of(ProfileEntity config) { return new SerialSupplier(config); }

    @Override
    public String get() {
        return config.getSerialNumber();
    }
}
