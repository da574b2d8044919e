package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class MigrationStep3Function implements c_2 {
    private static final MigrationStep3Function INSTANCE = new MigrationStep3Function();

    private MigrationStep3Function() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep3((org.a.a.a.a_2) input);
    }
}
