/*
 * Supplier whose get() asks the static PortalSettings.wifiIp for the Wi-Fi IP of the settings
 * object captured by of(). The lookup is repeated on every call.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class WifiIpSupplier implements Supplier<String> {
    private final PortalSettings settings;

    private WifiIpSupplier(PortalSettings settings) {
        this.settings = settings;
    }

    public static Supplier<String> of(PortalSettings settings) { return new WifiIpSupplier(settings); }

    @Override
    public String get() {
        return PortalSettings.wifiIp(settings);
    }
}
