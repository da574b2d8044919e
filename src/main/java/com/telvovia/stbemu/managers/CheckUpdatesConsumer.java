package com.telvovia.stbemu.managers;

import com.b.a.a.b_2;
import com.b.a.a.c_2;

final class CheckUpdatesConsumer implements b_2 {
    private final DatabaseMigrationHelper helper;
    private final org.a.a.a.a_2 database;
    private final int version;

    private CheckUpdatesConsumer(DatabaseMigrationHelper helper, org.a.a.a.a_2 database, int version) {
        this.helper = helper;
        this.database = database;
        this.version = version;
    }

    public static b_2 create(DatabaseMigrationHelper helper, org.a.a.a.a_2 database, int version) {
        return new CheckUpdatesConsumer(helper, database, version);
    }

    @Override()
    public void a(Object input) {
        DatabaseMigrationHelper.applyMigrationStep(helper, database, version, (c_2) input);
    }
}
