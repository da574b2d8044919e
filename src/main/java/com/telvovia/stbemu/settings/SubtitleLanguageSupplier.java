package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class SubtitleLanguageSupplier implements Supplier<String> {
    private final PortalSettings outer;

    private SubtitleLanguageSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static Supplier<String> of(PortalSettings outer) { return new SubtitleLanguageSupplier(outer); }

    @Override
    public String get() {
        return PortalSettings.subtitleLanguage(outer);
    }
}
