package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class MigrationStep7Function implements c_2 {
    private static final MigrationStep7Function INSTANCE = new MigrationStep7Function();

    private MigrationStep7Function() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep7((org.a.a.a.a_2) input);
    }
}
