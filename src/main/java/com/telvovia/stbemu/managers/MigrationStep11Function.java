package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class MigrationStep11Function implements c_2 {
    private static final MigrationStep11Function INSTANCE = new MigrationStep11Function();

    private MigrationStep11Function() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep11((org.a.a.a.a_2) input);
    }
}
