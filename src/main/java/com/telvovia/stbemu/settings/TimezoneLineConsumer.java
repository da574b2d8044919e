package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;

import java.util.regex.Matcher;

final class TimezoneLineConsumer implements b_2<Matcher> {
    private static final TimezoneLineConsumer instance = new TimezoneLineConsumer();

    private TimezoneLineConsumer() {
    }

    public static b_2<Matcher> of() { return instance; }

    @Override
    public void a(Matcher matcher) {
        PortalSettings.addTimezone(matcher);
    }
}
