/*
 * Stateless singleton adapter for Stream-style pipelines: apply casts its input to a greenDAO
 * Database and returns DatabaseMigrationHelper.migrationStep3's result; other input types fail
 * with ClassCastException.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class MigrationStep3Function implements Function {
    private static final MigrationStep3Function INSTANCE = new MigrationStep3Function();

    private MigrationStep3Function() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object input) {
        return DatabaseMigrationHelper.migrationStep3((Database) input);
    }
}
