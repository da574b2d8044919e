package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;
import com.telvovia.stbemu.storage.AppSettings2;

final class SessionMapper implements c_2 {
    private static final SessionMapper INSTANCE = new SessionMapper();

    private SessionMapper() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object store) {
        return ((AppSettings2) store).getSession();
    }
}
