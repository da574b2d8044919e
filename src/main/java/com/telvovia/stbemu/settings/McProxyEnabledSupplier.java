/*
 * Reads the McProxy enabled value from the ProfileEntity captured at creation. It renders the
 * value with String.valueOf, so the supplier yields text whatever type the profile returns.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.ProfileEntity;

final class McProxyEnabledSupplier implements Supplier<String> {
    private final ProfileEntity config;

    private McProxyEnabledSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static Supplier<String> of(ProfileEntity config) { return new McProxyEnabledSupplier(config); }

    @Override
    public String get() {
        return String.valueOf(config.getMcProxyEnabled());
    }
}
