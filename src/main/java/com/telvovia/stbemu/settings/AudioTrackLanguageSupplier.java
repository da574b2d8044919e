package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class AudioTrackLanguageSupplier implements f_2<String> {
    private final PortalSettings outer;

    private AudioTrackLanguageSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static f_2<String> of(PortalSettings outer) { return new AudioTrackLanguageSupplier(outer); }

    @Override
    public String b() {
        return PortalSettings.audioTrackLanguage(outer);
    }
}
