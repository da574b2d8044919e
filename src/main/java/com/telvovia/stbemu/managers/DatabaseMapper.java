package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;
import com.telvovia.stbemu.database.DBSession;

final class DatabaseMapper implements c_2 {
    private static final DatabaseMapper INSTANCE = new DatabaseMapper();

    private DatabaseMapper() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object session) {
        return new org.a.a.a.a_2(((DBSession) session).getDatabase());
    }
}
