package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;

final class TvSystemSaver implements b_2<String> {
    private final PortalSettings outer;

    private TvSystemSaver(PortalSettings outer) {
        this.outer = outer;
    }

    public static b_2<String> of(PortalSettings outer) { return new TvSystemSaver(outer); }

    @Override
    public void a(String value) {
        PortalSettings.setTvSystem(outer, value);
    }
}
