/*
 * Singleton stream Function that maps an AppSettings2 store to the result of its getSession().
 * Input of any other type throws ClassCastException.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.storage.AppSettings2;

final class SessionMapper implements Function {
    private static final SessionMapper INSTANCE = new SessionMapper();

    private SessionMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object store) {
        return ((AppSettings2) store).getSession();
    }
}
