package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class PortalsJsonSupplier implements Supplier<String> {
    private final PortalSettings outer;

    private PortalsJsonSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static Supplier<String> of(PortalSettings outer) { return new PortalsJsonSupplier(outer); }

    @Override
    public String get() {
        return PortalSettings.portalsJson(outer);
    }
}
