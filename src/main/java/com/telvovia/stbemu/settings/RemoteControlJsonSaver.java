/*
 * Passes each string it receives to the static PortalSettings.saveRemoteControlJson, using one
 * shared instance with no state.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class RemoteControlJsonSaver implements Consumer<String> {
    private static final RemoteControlJsonSaver instance = new RemoteControlJsonSaver();

    private RemoteControlJsonSaver() {
    }

    public static Consumer<String> of() { return instance; }

    @Override
    public void accept(String value) {
        PortalSettings.saveRemoteControlJson(value);
    }
}
