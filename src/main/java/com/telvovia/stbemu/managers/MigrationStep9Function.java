package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class MigrationStep9Function implements c_2 {
    private static final MigrationStep9Function INSTANCE = new MigrationStep9Function();

    private MigrationStep9Function() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep9((org.a.a.a.a_2) input);
    }
}
