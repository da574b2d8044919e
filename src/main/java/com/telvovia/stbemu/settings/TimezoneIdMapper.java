package com.telvovia.stbemu.settings;

import com.b.a.a.c_2;

final class TimezoneIdMapper implements c_2<TimezoneEntry, String> {
    private static final TimezoneIdMapper instance = new TimezoneIdMapper();

    private TimezoneIdMapper() {
    }

    public static c_2<TimezoneEntry, String> of() { return instance; }

    @Override
    public String a(TimezoneEntry entry) {
        return PortalSettings.timezoneId(entry);
    }
}
