/*
 * Consumer that calls PortalSettings.saveTimezone with the settings object captured by of() for
 * each timezone entry it receives. This lets the entry a stream selects be stored.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class TimezoneSaveConsumer implements Consumer<TimezoneEntry> {
    private final PortalSettings settings;

    private TimezoneSaveConsumer(PortalSettings settings) {
        this.settings = settings;
    }

    public static Consumer<TimezoneEntry> of(PortalSettings settings) { return new TimezoneSaveConsumer(settings); }

    @Override
    public void accept(TimezoneEntry entry) {
        PortalSettings.saveTimezone(settings, entry);
    }
}
