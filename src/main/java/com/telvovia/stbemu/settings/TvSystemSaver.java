package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class TvSystemSaver implements Consumer<String> {
    private final PortalSettings outer;

    private TvSystemSaver(PortalSettings outer) {
        this.outer = outer;
    }

    public static Consumer<String> of(PortalSettings outer) { return new TvSystemSaver(outer); }

    @Override
    public void accept(String value) {
        PortalSettings.setTvSystem(outer, value);
    }
}
