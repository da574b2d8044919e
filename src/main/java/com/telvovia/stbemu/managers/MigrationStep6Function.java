package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class MigrationStep6Function implements c_2 {
    private static final MigrationStep6Function INSTANCE = new MigrationStep6Function();

    private MigrationStep6Function() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep6((org.a.a.a.a_2) input);
    }
}
