/*
 * Reads the audio track language through the static PortalSettings.audioTrackLanguage for the
 * settings bound at creation. It asks again on every get call rather than caching.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class AudioTrackLanguageSupplier implements Supplier<String> {
    private final PortalSettings settings;

    private AudioTrackLanguageSupplier(PortalSettings settings) {
        this.settings = settings;
    }

    public static Supplier<String> of(PortalSettings settings) { return new AudioTrackLanguageSupplier(settings); }

    @Override
    public String get() {
        return PortalSettings.audioTrackLanguage(settings);
    }
}
