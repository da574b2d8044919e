package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;

final class PortalsJsonSaver implements b_2<String> {
    private static final PortalsJsonSaver instance = new PortalsJsonSaver();

    private PortalsJsonSaver() {
    }

    public static b_2<String> of() { return instance; }

    @Override
    public void a(String value) {
        PortalSettings.savePortalsJson(value);
    }
}
