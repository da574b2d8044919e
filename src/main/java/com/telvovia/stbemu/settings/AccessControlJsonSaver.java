/*
 * Passes each string it receives to the static PortalSettings.saveAccessControlJson. One shared
 * instance with no state serves every write.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class AccessControlJsonSaver implements Consumer<String> {
    private static final AccessControlJsonSaver instance = new AccessControlJsonSaver();

    private AccessControlJsonSaver() {
    }

    public static Consumer<String> of() { return instance; }

    @Override
    public void accept(String value) {
        PortalSettings.saveAccessControlJson(value);
    }
}
