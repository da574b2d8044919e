package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class SubtitleLanguageSupplier implements f_2<String> {
    private final PortalSettings outer;

    private SubtitleLanguageSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static f_2<String> of(PortalSettings outer) { return new SubtitleLanguageSupplier(outer); }

    @Override
    public String b() {
        return PortalSettings.subtitleLanguage(outer);
    }
}
