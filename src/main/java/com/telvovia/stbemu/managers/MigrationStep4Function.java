package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class MigrationStep4Function implements c_2 {
    private static final MigrationStep4Function INSTANCE = new MigrationStep4Function();

    private MigrationStep4Function() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep4((org.a.a.a.a_2) input);
    }
}
