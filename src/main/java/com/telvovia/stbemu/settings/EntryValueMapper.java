/*
 * Maps a stored PortalData row to its value string, using one shared instance with no state. A
 * null row throws a NullPointerException.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.PortalData;

final class EntryValueMapper implements Function<PortalData, String> {
    private static final EntryValueMapper instance = new EntryValueMapper();

    private EntryValueMapper() {
    }

    public static Function<PortalData, String> of() { return instance; }

    @Override
    public String apply(PortalData data) {
        return data.getValue();
    }
}
