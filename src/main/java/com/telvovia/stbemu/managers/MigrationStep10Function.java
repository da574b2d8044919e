/*
 * Stateless singleton adapter for Stream-style pipelines: apply casts its input to a greenDAO
 * Database and returns DatabaseMigrationHelper.migrationStep10's result; other input types fail
 * with ClassCastException.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class MigrationStep10Function implements Function {
    private static final MigrationStep10Function INSTANCE = new MigrationStep10Function();

    private MigrationStep10Function() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object input) {
        return DatabaseMigrationHelper.migrationStep10((Database) input);
    }
}
