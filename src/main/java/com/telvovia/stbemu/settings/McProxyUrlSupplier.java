/*
 * Returns the McProxy URL of the ProfileEntity captured at creation. It reads the entity on each
 * get call, and nothing is cached here.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.ProfileEntity;

final class McProxyUrlSupplier implements Supplier<String> {
    private final ProfileEntity config;

    private McProxyUrlSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static Supplier<String> of(ProfileEntity config) { return new McProxyUrlSupplier(config); }

    @Override
    public String get() {
        return config.getMcProxyUrl();
    }
}
