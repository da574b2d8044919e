/*
 * Passes each string it receives to the static PortalSettings.setMcProxyEnabled with the settings
 * bound at creation. Reads of the same value go through the profile in McProxyEnabledSupplier.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class McProxyEnabledSaver implements Consumer<String> {
    private final PortalSettings settings;

    private McProxyEnabledSaver(PortalSettings settings) {
        this.settings = settings;
    }

    public static Consumer<String> of(PortalSettings settings) { return new McProxyEnabledSaver(settings); }

    @Override
    public void accept(String value) {
        PortalSettings.setMcProxyEnabled(settings, value);
    }
}
