package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class WifiSsidSupplier implements f_2<String> {
    private final PortalSettings outer;

    private WifiSsidSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static f_2<String> of(PortalSettings outer) { return new WifiSsidSupplier(outer); }

    @Override
    public String b() {
        return PortalSettings.wifiSsid(outer);
    }
}
