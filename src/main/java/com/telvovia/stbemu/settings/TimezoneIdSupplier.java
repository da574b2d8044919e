/*
 * Gives the list id of the profile's stored timezone, for the env key "timezone_conf_int", by
 * searching the timezone list shared by PortalSettings.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;

final class TimezoneIdSupplier implements Supplier<String> {
    private final PortalSettings settings;

    private TimezoneIdSupplier(PortalSettings settings) {
        this.settings = settings;
    }

    public static Supplier<String> of(PortalSettings settings) { return new TimezoneIdSupplier(settings); }

    @Override
    public String get() {
        String       id = settings.config.getTimezone();

        return Stream.of(PortalSettings.timezones)
                .filter(TimezoneFilter.of(id))
                .map(TimezoneIdMapper.of())
                .findFirst()
                .orElse("plus_02_00_13");
    }
}
