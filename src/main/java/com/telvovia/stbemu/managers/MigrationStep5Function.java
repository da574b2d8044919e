package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class MigrationStep5Function implements c_2 {
    private static final MigrationStep5Function INSTANCE = new MigrationStep5Function();

    private MigrationStep5Function() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep5((org.a.a.a.a_2) input);
    }
}
