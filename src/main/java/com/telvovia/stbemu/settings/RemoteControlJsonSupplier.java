package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class RemoteControlJsonSupplier implements f_2<String> {
    private final PortalSettings outer;

    private RemoteControlJsonSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static f_2<String> of(PortalSettings outer) { return new RemoteControlJsonSupplier(outer); }

    @Override
    public String b() {
        return PortalSettings.remoteControlJson(outer);
    }
}
