package com.telvovia.stbemu.settings;

import com.b.a.a.c_2;
import com.telvovia.stbemu.database.PortalData;

import org.a.a.d.h;

final class PersistEntryUnique implements c_2<h<PortalData>, PortalData> {
    private static final PersistEntryUnique instance = new PersistEntryUnique();

    private PersistEntryUnique() {
    }

    public static c_2<h<PortalData>, PortalData> of() { return instance; }

    @Override
    public PortalData a(h<PortalData> builder) {
        return builder.d();
    }
}
