package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class AccessControlJsonSupplier implements f_2<String> {
    private static final AccessControlJsonSupplier instance = new AccessControlJsonSupplier();

    private AccessControlJsonSupplier() {
    }

    public static f_2<String> of() { return instance; }

    @Override
    public String b() {
        return PortalSettings.accessControlJson();
    }
}
