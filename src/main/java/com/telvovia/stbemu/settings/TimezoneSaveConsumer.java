package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class TimezoneSaveConsumer implements Consumer<TimezoneEntry> {
    private final PortalSettings outer;

    private TimezoneSaveConsumer(PortalSettings outer) {
        this.outer = outer;
    }

    public static Consumer<TimezoneEntry> of(PortalSettings outer) { return new TimezoneSaveConsumer(outer); }

    @Override
    public void accept(TimezoneEntry entry) {
        PortalSettings.saveTimezone(outer, entry);
    }
}
