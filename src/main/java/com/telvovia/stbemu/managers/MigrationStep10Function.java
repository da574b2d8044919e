package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class MigrationStep10Function implements c_2 {
    private static final MigrationStep10Function INSTANCE = new MigrationStep10Function();

    private MigrationStep10Function() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep10((org.a.a.a.a_2) input);
    }
}
