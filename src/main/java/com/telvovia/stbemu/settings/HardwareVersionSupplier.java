/*
 * Returns the hardware version stored on the ProfileEntity captured at creation. It calls
 * getHardwareVersion on each get rather than caching the value.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.ProfileEntity;

final class HardwareVersionSupplier implements Supplier<String> {
    private final ProfileEntity config;

    private HardwareVersionSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static Supplier<String> of(ProfileEntity config) { return new HardwareVersionSupplier(config); }

    @Override
    public String get() {
        return config.getHardwareVersion();
    }
}
