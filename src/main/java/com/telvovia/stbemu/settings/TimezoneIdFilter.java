/*
 * Stream predicate that keeps the timezone entries matching one id fixed in of(). Each comparison
 * is left to PortalSettings.idMatches.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Predicate;

final class TimezoneIdFilter implements Predicate<TimezoneEntry> {
    private final String id;

    private TimezoneIdFilter(String id) {
        this.id = id;
    }

    public static Predicate<TimezoneEntry> of(String id) { return new TimezoneIdFilter(id); }

    @Override
    public boolean test(TimezoneEntry entry) {
        return PortalSettings.idMatches(id, entry);
    }
}
