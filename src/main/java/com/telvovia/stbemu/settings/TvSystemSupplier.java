package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class TvSystemSupplier implements f_2<String> {
    private final PortalSettings outer;

    private TvSystemSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static f_2<String> of(PortalSettings outer) { return new TvSystemSupplier(outer); }

    @Override
    public String b() {
        return PortalSettings.tvSystem(outer);
    }
}
