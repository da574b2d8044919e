package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class SubtitleLanguageSaver implements Consumer<String> {
    private final PortalSettings outer;

    private SubtitleLanguageSaver(PortalSettings outer) {
        this.outer = outer;
    }

    public static Consumer<String> of(PortalSettings outer) { return new SubtitleLanguageSaver(outer); }

    @Override
    public void accept(String value) {
        PortalSettings.setSubtitleLanguage(outer, value);
    }
}
