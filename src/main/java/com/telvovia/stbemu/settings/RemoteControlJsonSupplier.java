package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class RemoteControlJsonSupplier implements Supplier<String> {
    private final PortalSettings outer;

    private RemoteControlJsonSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static Supplier<String> of(PortalSettings outer) { return new RemoteControlJsonSupplier(outer); }

    @Override
    public String get() {
        return PortalSettings.remoteControlJson(outer);
    }
}
