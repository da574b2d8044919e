package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class TimezoneIdSaver implements Consumer<String> {
    private final PortalSettings outer;

    private TimezoneIdSaver(PortalSettings outer) {
        this.outer = outer;
    }

    public static Consumer<String> of(PortalSettings outer) { return new TimezoneIdSaver(outer); }

    @Override
    public void accept(String value) {
        PortalSettings.applyTimezoneId(outer, value);
    }
}
