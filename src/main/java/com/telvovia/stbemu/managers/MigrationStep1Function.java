/*
 * Stateless singleton adapter for Stream-style pipelines: apply casts its input to a greenDAO
 * Database and returns DatabaseMigrationHelper.migrationStep1's result; other input types fail
 * with ClassCastException.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class MigrationStep1Function implements Function {
    private static final MigrationStep1Function INSTANCE = new MigrationStep1Function();

    private MigrationStep1Function() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object input) {
        return DatabaseMigrationHelper.migrationStep1((Database) input);
    }
}
