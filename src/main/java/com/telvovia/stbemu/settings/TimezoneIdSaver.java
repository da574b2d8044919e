package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;

final class TimezoneIdSaver implements b_2<String> {
    private final PortalSettings outer;

    private TimezoneIdSaver(PortalSettings outer) {
        this.outer = outer;
    }

    public static b_2<String> of(PortalSettings outer) { return new TimezoneIdSaver(outer); }

    @Override
    public void a(String value) {
        PortalSettings.applyTimezoneId(outer, value);
    }
}
