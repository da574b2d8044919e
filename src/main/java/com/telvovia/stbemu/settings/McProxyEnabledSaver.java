package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class McProxyEnabledSaver implements Consumer<String> {
    private final PortalSettings outer;

    private McProxyEnabledSaver(PortalSettings outer) {
        this.outer = outer;
    }

    public static Consumer<String> of(PortalSettings outer) { return new McProxyEnabledSaver(outer); }

    @Override
    public void accept(String value) {
        PortalSettings.setMcProxyEnabled(outer, value);
    }
}
