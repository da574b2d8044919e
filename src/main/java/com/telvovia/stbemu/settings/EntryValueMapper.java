package com.telvovia.stbemu.settings;

import com.b.a.a.c_2;
import com.telvovia.stbemu.database.PortalData;

final class EntryValueMapper implements c_2<PortalData, String> {
    private static final EntryValueMapper instance = new EntryValueMapper();

    private EntryValueMapper() {
    }

    public static c_2<PortalData, String> of() { return instance; }

    @Override
    public String a(PortalData data) {
        return data.getValue();
    }
}
