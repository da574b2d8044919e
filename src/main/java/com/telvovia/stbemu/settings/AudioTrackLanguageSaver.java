package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class AudioTrackLanguageSaver implements Consumer<String> {
    private final PortalSettings outer;

    private AudioTrackLanguageSaver(PortalSettings outer) {
        this.outer = outer;
    }

    public static Consumer<String> of(PortalSettings outer) { return new AudioTrackLanguageSaver(outer); }

    @Override
    public void accept(String value) {
        PortalSettings.setAudioTrackLanguage(outer, value);
    }
}
