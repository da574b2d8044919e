package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;

final class McProxyEnabledSaver implements b_2<String> {
    private final PortalSettings outer;

    private McProxyEnabledSaver(PortalSettings outer) {
        this.outer = outer;
    }

    public static b_2<String> of(PortalSettings outer) { return new McProxyEnabledSaver(outer); }

    @Override
    public void a(String value) {
        PortalSettings.setMcProxyEnabled(outer, value);
    }
}
