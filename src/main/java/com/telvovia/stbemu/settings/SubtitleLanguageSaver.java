package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;

final class SubtitleLanguageSaver implements b_2<String> {
    private final PortalSettings outer;

    private SubtitleLanguageSaver(PortalSettings outer) {
        this.outer = outer;
    }

    public static b_2<String> of(PortalSettings outer) { return new SubtitleLanguageSaver(outer); }

    @Override
    public void a(String value) {
        PortalSettings.setSubtitleLanguage(outer, value);
    }
}
