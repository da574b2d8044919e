package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class MigrationStep2Function implements c_2 {
    private static final MigrationStep2Function INSTANCE = new MigrationStep2Function();

    private MigrationStep2Function() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep2((org.a.a.a.a_2) input);
    }
}
