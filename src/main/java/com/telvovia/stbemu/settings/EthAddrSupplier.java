/*
 * Supplies the MAC address of the ProfileEntity captured at creation. It reads the entity on each
 * get call, and nothing is cached here.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.ProfileEntity;

final class EthAddrSupplier implements Supplier<String> {
    private final ProfileEntity config;

    private EthAddrSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static Supplier<String> of(ProfileEntity config) { return new EthAddrSupplier(config); }

    @Override
    public String get() {
        return config.getMacAddress();
    }
}
