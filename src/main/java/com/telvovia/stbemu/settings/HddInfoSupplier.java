package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class HddInfoSupplier implements f_2<String> {
    private static final HddInfoSupplier instance = new HddInfoSupplier();

    private HddInfoSupplier() {
    }

    public static f_2<String> of() { return instance; }

    @Override
    public String b() {
        return PortalSettings.hddInfoJson();
    }
}
