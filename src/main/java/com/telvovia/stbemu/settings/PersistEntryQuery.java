package com.telvovia.stbemu.settings;

import com.b.a.a.c_2;
import com.telvovia.stbemu.database.PortalData;

import org.a.a.d.h;

/**
 * Narrows a PortalData query to the store's profile, section and the key.
 */
final class PersistEntryQuery implements c_2<h<PortalData>, h<PortalData>> {
    private final PortalSettings.SettingsStore store;
    private final String key;

    private PersistEntryQuery(PortalSettings.SettingsStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public static c_2<h<PortalData>, h<PortalData>> of(PortalSettings.SettingsStore store, String key) {
        return new PersistEntryQuery(store, key);
    }

    @Override
    public h<PortalData> a(h<PortalData> builder) {
        return store.where(builder, key);
    }
}
