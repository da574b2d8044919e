/*
 * Returns the timezone string of the ProfileEntity captured by of() by calling getTimezone on each
 * get(), with no caching. It is the read side of TimezoneConfSaver's field.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.ProfileEntity;

final class TimezoneConfSupplier implements Supplier<String> {
    private final ProfileEntity config;

    private TimezoneConfSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static Supplier<String> of(ProfileEntity config) { return new TimezoneConfSupplier(config); }

    @Override
    public String get() {
        return config.getTimezone();
    }
}
