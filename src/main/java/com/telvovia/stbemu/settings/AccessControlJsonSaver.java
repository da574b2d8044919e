package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;

final class AccessControlJsonSaver implements b_2<String> {
    private static final AccessControlJsonSaver instance = new AccessControlJsonSaver();

    private AccessControlJsonSaver() {
    }

    public static b_2<String> of() { return instance; }

    @Override
    public void a(String value) {
        PortalSettings.saveAccessControlJson(value);
    }
}
