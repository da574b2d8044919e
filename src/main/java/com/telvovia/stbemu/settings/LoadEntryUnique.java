package com.telvovia.stbemu.settings;

import com.b.a.a.c_2;
import com.telvovia.stbemu.database.PortalData;

import org.a.a.d.h;

final class LoadEntryUnique implements c_2<h<PortalData>, PortalData> {
    private static final LoadEntryUnique instance = new LoadEntryUnique();

    private LoadEntryUnique() {
    }

    public static c_2<h<PortalData>, PortalData> of() { return instance; }

    @Override
    public PortalData a(h<PortalData> builder) {
        return builder.d();
    }
}
