package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class TvSystemSupplier implements Supplier<String> {
    private final PortalSettings outer;

    private TvSystemSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static Supplier<String> of(PortalSettings outer) { return new TvSystemSupplier(outer); }

    @Override
    public String get() {
        return PortalSettings.tvSystem(outer);
    }
}
