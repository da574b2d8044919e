package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;

final class TimezoneSaveConsumer implements b_2<TimezoneEntry> {
    private final PortalSettings outer;

    private TimezoneSaveConsumer(PortalSettings outer) {
        this.outer = outer;
    }

    public static b_2<TimezoneEntry> of(PortalSettings outer) { return new TimezoneSaveConsumer(outer); }

    @Override
    public void a(TimezoneEntry entry) {
        PortalSettings.saveTimezone(outer, entry);
    }
}
