package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class AudioTrackLanguageSupplier implements Supplier<String> {
    private final PortalSettings outer;

    private AudioTrackLanguageSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static Supplier<String> of(PortalSettings outer) { return new AudioTrackLanguageSupplier(outer); }

    @Override
    public String get() {
        return PortalSettings.audioTrackLanguage(outer);
    }
}
