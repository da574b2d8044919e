package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class SapLoaderConfigSupplier implements f_2<String> {
    private static final SapLoaderConfigSupplier instance = new SapLoaderConfigSupplier();

    private SapLoaderConfigSupplier() {
    }

    public static f_2<String> of() { return instance; }

    @Override
    public String b() {
        return PortalSettings.sapLoaderConfigJson();
    }
}
