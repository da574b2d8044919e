/*
 * Singleton stream Function that maps a DBSession to the value of its getDatabase(). Input of any
 * other type throws ClassCastException.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.DBSession;

final class DatabaseMapper implements Function {
    private static final DatabaseMapper INSTANCE = new DatabaseMapper();

    private DatabaseMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object session) {
        return ((DBSession) session).getDatabase();
    }
}
