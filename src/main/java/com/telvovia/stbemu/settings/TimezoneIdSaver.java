/*
 * Consumer that passes each accepted timezone id, with the settings object captured by of(), to
 * PortalSettings.applyTimezoneId. It adds no checks of its own.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class TimezoneIdSaver implements Consumer<String> {
    private final PortalSettings settings;

    private TimezoneIdSaver(PortalSettings settings) {
        this.settings = settings;
    }

    public static Consumer<String> of(PortalSettings settings) { return new TimezoneIdSaver(settings); }

    @Override
    public void accept(String value) {
        PortalSettings.applyTimezoneId(settings, value);
    }
}
