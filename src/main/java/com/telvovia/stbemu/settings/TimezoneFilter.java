package com.telvovia.stbemu.settings;

import com.b.a.a.e_2;

final class TimezoneFilter implements e_2<TimezoneEntry> {
    private final String timezone;

    private TimezoneFilter(String timezone) {
        this.timezone = timezone;
    }

    public static e_2<TimezoneEntry> of(String timezone) { return new TimezoneFilter(timezone); }

    @Override
    public boolean a(TimezoneEntry entry) {
        return PortalSettings.timezoneMatches(timezone, entry);
    }
}
