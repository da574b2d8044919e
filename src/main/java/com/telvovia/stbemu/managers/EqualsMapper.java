package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class EqualsMapper implements c_2 {
    private static final EqualsMapper INSTANCE = new EqualsMapper();

    private EqualsMapper() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object input) {
        return DatabaseMigrationHelper.migrationStep12((org.a.a.a.a_2) input);
    }
}
