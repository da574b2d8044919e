/*
 * Writes each string it receives as the audio track language by calling the static
 * PortalSettings.setAudioTrackLanguage with the settings instance bound at creation.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class AudioTrackLanguageSaver implements Consumer<String> {
    private final PortalSettings settings;

    private AudioTrackLanguageSaver(PortalSettings settings) {
        this.settings = settings;
    }

    public static Consumer<String> of(PortalSettings settings) { return new AudioTrackLanguageSaver(settings); }

    @Override
    public void accept(String value) {
        PortalSettings.setAudioTrackLanguage(settings, value);
    }
}
