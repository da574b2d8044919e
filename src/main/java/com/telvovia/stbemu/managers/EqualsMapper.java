package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class EqualsMapper implements Function {
    private static final EqualsMapper INSTANCE = new EqualsMapper();

    private EqualsMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object input) {
        return DatabaseMigrationHelper.migrationStep12((Database) input);
    }
}
