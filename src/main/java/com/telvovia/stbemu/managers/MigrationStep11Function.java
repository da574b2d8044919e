/*
 * Stateless singleton adapter for Stream-style pipelines: apply casts its input to a greenDAO
 * Database and returns DatabaseMigrationHelper.migrationStep11's result; other input types fail
 * with ClassCastException.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class MigrationStep11Function implements Function {
    private static final MigrationStep11Function INSTANCE = new MigrationStep11Function();

    private MigrationStep11Function() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object input) {
        return DatabaseMigrationHelper.migrationStep11((Database) input);
    }
}
