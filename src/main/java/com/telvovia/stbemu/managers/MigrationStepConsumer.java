/*
 * Consumer that migrate passes each selected step to. It holds the helper, database and old
 * version, which stay the same for the whole run.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class MigrationStepConsumer implements Consumer {
    private final DatabaseMigrationHelper helper;
    private final Database database;
    private final int version;

    private MigrationStepConsumer(DatabaseMigrationHelper helper, Database database, int version) {
        this.helper = helper;
        this.database = database;
        this.version = version;
    }

    public static Consumer create(DatabaseMigrationHelper helper, Database database, int version) {
        return new MigrationStepConsumer(helper, database, version);
    }

    @Override()
    public void accept(Object input) {
        // Each input must be a Function, or a ClassCastException ends the run. Any exception from
        // the step also leaves forEach, so later steps are skipped.
        DatabaseMigrationHelper.applyMigrationStep(helper, database, version, (Function) input);
    }
}
