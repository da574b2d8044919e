/*
 * Stateless mapper from a timezone entry to its id through PortalSettings.timezoneId. of() always
 * returns the single shared instance, and TimezoneIdSupplier's stream chain uses it.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Function;

final class TimezoneIdMapper implements Function<TimezoneEntry, String> {
    private static final TimezoneIdMapper instance = new TimezoneIdMapper();

    private TimezoneIdMapper() {
    }

    public static Function<TimezoneEntry, String> of() { return instance; }

    @Override
    public String apply(TimezoneEntry entry) {
        return PortalSettings.timezoneId(entry);
    }
}
