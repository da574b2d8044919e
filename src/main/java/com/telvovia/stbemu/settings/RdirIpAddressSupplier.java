package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.ProfileEntity;

final class RdirIpAddressSupplier implements Supplier<String> {
    private final ProfileEntity config;

    private RdirIpAddressSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static Supplier<String> of(ProfileEntity config) { return new RdirIpAddressSupplier(config); }

    @Override
    public String get() {
        return config.getIpAddress();
    }
}
