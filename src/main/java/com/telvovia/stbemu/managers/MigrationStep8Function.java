package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class MigrationStep8Function implements c_2 {
    private static final MigrationStep8Function INSTANCE = new MigrationStep8Function();

    private MigrationStep8Function() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep8((org.a.a.a.a_2) input);
    }
}
