package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;

final class RemoteControlJsonSaver implements b_2<String> {
    private static final RemoteControlJsonSaver instance = new RemoteControlJsonSaver();

    private RemoteControlJsonSaver() {
    }

    public static b_2<String> of() { return instance; }

    @Override
    public void a(String value) {
        PortalSettings.saveRemoteControlJson(value);
    }
}
