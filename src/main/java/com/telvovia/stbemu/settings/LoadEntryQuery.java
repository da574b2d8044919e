/*
 * Holds a store and a key so that a PortalData query builder can be narrowed later. It returns a
 * builder, which is the input LoadEntryUnique takes to fetch the row.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.PortalData;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Narrows a PortalData query to the store's profile, section and the key.
 */
final class LoadEntryQuery implements Function<QueryBuilder<PortalData>, QueryBuilder<PortalData>> {
    private final PortalSettings.SettingsStore store;
    private final String key;

    private LoadEntryQuery(PortalSettings.SettingsStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public static Function<QueryBuilder<PortalData>, QueryBuilder<PortalData>> of(PortalSettings.SettingsStore store, String key) {
        return new LoadEntryQuery(store, key);
    }

    @Override
    public QueryBuilder<PortalData> apply(QueryBuilder<PortalData> builder) {
        // The builder passed in goes to store.where, and whatever that returns is handed back. The
        // filtering rules therefore live in SettingsStore, not in this class.
        return store.where(builder, key);
    }
}
