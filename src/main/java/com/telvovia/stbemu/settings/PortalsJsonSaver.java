/*
 * Passes each string it receives to the static PortalSettings.savePortalsJson, using one shared
 * instance with no state.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class PortalsJsonSaver implements Consumer<String> {
    private static final PortalsJsonSaver instance = new PortalsJsonSaver();

    private PortalsJsonSaver() {
    }

    public static Consumer<String> of() { return instance; }

    @Override
    public void accept(String value) {
        PortalSettings.savePortalsJson(value);
    }
}
