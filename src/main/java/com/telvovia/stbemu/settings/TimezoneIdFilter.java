package com.telvovia.stbemu.settings;

import com.b.a.a.e_2;

final class TimezoneIdFilter implements e_2<TimezoneEntry> {
    private final String id;

    private TimezoneIdFilter(String id) {
        this.id = id;
    }

    public static e_2<TimezoneEntry> of(String id) { return new TimezoneIdFilter(id); }

    @Override
    public boolean a(TimezoneEntry entry) {
        return PortalSettings.idMatches(id, entry);
    }
}
