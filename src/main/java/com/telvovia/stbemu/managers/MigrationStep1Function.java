package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class MigrationStep1Function implements c_2 {
    private static final MigrationStep1Function INSTANCE = new MigrationStep1Function();

    private MigrationStep1Function() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep1((org.a.a.a.a_2) input);
    }
}
