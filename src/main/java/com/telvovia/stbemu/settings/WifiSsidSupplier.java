/*
 * Supplier whose get() asks the static PortalSettings.wifiSsid for the Wi-Fi SSID of the settings
 * object captured by of(). The lookup is repeated on every call.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class WifiSsidSupplier implements Supplier<String> {
    private final PortalSettings settings;

    private WifiSsidSupplier(PortalSettings settings) {
        this.settings = settings;
    }

    public static Supplier<String> of(PortalSettings settings) { return new WifiSsidSupplier(settings); }

    @Override
    public String get() {
        return PortalSettings.wifiSsid(settings);
    }
}
