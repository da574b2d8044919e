/*
 * Stream predicate that keeps the timezone entries matching one timezone string fixed in of().
 * test() gives each entry to PortalSettings.timezoneMatches, which holds the matching rule.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Predicate;

final class TimezoneFilter implements Predicate<TimezoneEntry> {
    private final String timezone;

    private TimezoneFilter(String timezone) {
        this.timezone = timezone;
    }

    public static Predicate<TimezoneEntry> of(String timezone) { return new TimezoneFilter(timezone); }

    @Override
    public boolean test(TimezoneEntry entry) {
        return PortalSettings.timezoneMatches(timezone, entry);
    }
}
