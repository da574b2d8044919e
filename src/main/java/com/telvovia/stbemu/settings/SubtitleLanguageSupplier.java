/*
 * Supplies the subtitle language on request by passing the settings object captured in of() to
 * PortalSettings.subtitleLanguage. Each get() repeats that lookup and holds no value of its own.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class SubtitleLanguageSupplier implements Supplier<String> {
    private final PortalSettings settings;

    private SubtitleLanguageSupplier(PortalSettings settings) {
        this.settings = settings;
    }

    public static Supplier<String> of(PortalSettings settings) { return new SubtitleLanguageSupplier(settings); }

    @Override
    public String get() {
        return PortalSettings.subtitleLanguage(settings);
    }
}
