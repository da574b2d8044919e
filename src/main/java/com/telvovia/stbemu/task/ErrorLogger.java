package com.telvovia.stbemu.task;

import b.b.d.e_2;

/**
 * Second handler in openServer; anything that is not a Throwable fails the cast.
 */
public final class ErrorLogger implements e_2 {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object object) {
        g.a.a_2.b((Throwable) object);
    }
}
