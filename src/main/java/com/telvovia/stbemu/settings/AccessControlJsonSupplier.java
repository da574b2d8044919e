/*
 * Returns PortalSettings.accessControlJson on each get call and does not cache it. One shared
 * instance with no state serves every caller.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class AccessControlJsonSupplier implements Supplier<String> {
    private static final AccessControlJsonSupplier instance = new AccessControlJsonSupplier();

    private AccessControlJsonSupplier() {
    }

    public static Supplier<String> of() { return instance; }

    @Override
    public String get() {
        return PortalSettings.accessControlJson();
    }
}
