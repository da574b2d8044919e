/*
 * Stateless singleton adapter for Stream-style pipelines: apply casts its input to a greenDAO
 * Database and returns DatabaseMigrationHelper.migrationStep2's result; other input types fail
 * with ClassCastException.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class MigrationStep2Function implements Function {
    private static final MigrationStep2Function INSTANCE = new MigrationStep2Function();

    private MigrationStep2Function() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object input) {
        return DatabaseMigrationHelper.migrationStep2((Database) input);
    }
}
