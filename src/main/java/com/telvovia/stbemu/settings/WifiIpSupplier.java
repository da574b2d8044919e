package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class WifiIpSupplier implements Supplier<String> {
    private final PortalSettings outer;

    private WifiIpSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static Supplier<String> of(PortalSettings outer) { return new WifiIpSupplier(outer); }

    @Override
    public String get() {
        return PortalSettings.wifiIp(outer);
    }
}
