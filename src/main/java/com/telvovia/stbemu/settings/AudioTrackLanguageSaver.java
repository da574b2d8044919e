package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;

final class AudioTrackLanguageSaver implements b_2<String> {
    private final PortalSettings outer;

    private AudioTrackLanguageSaver(PortalSettings outer) {
        this.outer = outer;
    }

    public static b_2<String> of(PortalSettings outer) { return new AudioTrackLanguageSaver(outer); }

    @Override
    public void a(String value) {
        PortalSettings.setAudioTrackLanguage(outer, value);
    }
}
