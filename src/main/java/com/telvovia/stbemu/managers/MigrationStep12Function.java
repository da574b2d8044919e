/*
 * Singleton wrapper that gives DatabaseMigrationHelper.migrationStep12 the untyped Function shape
 * that STEPS holds. It is the last entry there, so it runs in any upgrade that reaches version 13.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class MigrationStep12Function implements Function {
    private static final MigrationStep12Function INSTANCE = new MigrationStep12Function();

    private MigrationStep12Function() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object input) {
        return DatabaseMigrationHelper.migrationStep12((Database) input);
    }
}
