/*
 * Runs a finished PortalData query and returns its single matching row, using one shared instance
 * with no state.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.PortalData;
import org.greenrobot.greendao.query.QueryBuilder;

final class LoadEntryUnique implements Function<QueryBuilder<PortalData>, PortalData> {
    private static final LoadEntryUnique instance = new LoadEntryUnique();

    private LoadEntryUnique() {
    }

    public static Function<QueryBuilder<PortalData>, PortalData> of() { return instance; }

    @Override
    public PortalData apply(QueryBuilder<PortalData> builder) {
        // greenDAO's unique returns null when no row matches and throws when more than one row
        // matches.
        return builder.unique();
    }
}
