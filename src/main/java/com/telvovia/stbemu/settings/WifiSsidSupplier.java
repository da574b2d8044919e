package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class WifiSsidSupplier implements Supplier<String> {
    private final PortalSettings outer;

    private WifiSsidSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static Supplier<String> of(PortalSettings outer) { return new WifiSsidSupplier(outer); }

    @Override
    public String get() {
        return PortalSettings.wifiSsid(outer);
    }
}
