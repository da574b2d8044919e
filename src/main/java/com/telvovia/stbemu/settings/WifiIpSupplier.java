package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class WifiIpSupplier implements f_2<String> {
    private final PortalSettings outer;

    private WifiIpSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static f_2<String> of(PortalSettings outer) { return new WifiIpSupplier(outer); }

    @Override
    public String b() {
        return PortalSettings.wifiIp(outer);
    }
}
