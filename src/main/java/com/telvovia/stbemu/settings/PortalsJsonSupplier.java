package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class PortalsJsonSupplier implements f_2<String> {
    private final PortalSettings outer;

    private PortalsJsonSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static f_2<String> of(PortalSettings outer) { return new PortalsJsonSupplier(outer); }

    @Override
    public String b() {
        return PortalSettings.portalsJson(outer);
    }
}
