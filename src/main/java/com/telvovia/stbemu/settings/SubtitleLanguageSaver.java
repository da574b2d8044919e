/*
 * Writes each string it receives as the subtitle language by calling the static
 * PortalSettings.setSubtitleLanguage with the settings instance bound at creation.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class SubtitleLanguageSaver implements Consumer<String> {
    private final PortalSettings settings;

    private SubtitleLanguageSaver(PortalSettings settings) {
        this.settings = settings;
    }

    public static Consumer<String> of(PortalSettings settings) { return new SubtitleLanguageSaver(settings); }

    @Override
    public void accept(String value) {
        PortalSettings.setSubtitleLanguage(settings, value);
    }
}
