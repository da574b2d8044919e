/*
 * Returns the remote control JSON from the static PortalSettings.remoteControlJson for the
 * settings bound at creation. It asks again on each get call rather than caching.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class RemoteControlJsonSupplier implements Supplier<String> {
    private final PortalSettings settings;

    private RemoteControlJsonSupplier(PortalSettings settings) {
        this.settings = settings;
    }

    public static Supplier<String> of(PortalSettings settings) { return new RemoteControlJsonSupplier(settings); }

    @Override
    public String get() {
        return PortalSettings.remoteControlJson(settings);
    }
}
