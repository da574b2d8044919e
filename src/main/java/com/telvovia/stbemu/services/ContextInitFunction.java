package com.telvovia.stbemu.services;

import android.content.Context;

/**
 * Starts each listener with the context captured at creation and returns what start returns.
 */
final class ContextInitFunction implements b.b.d.f_2 {

    private final Context context;

    private ContextInitFunction(Context context) {
        this.context = context;
    }

    public static b.b.d.f_2 create(Context context) {
        return new ContextInitFunction(context);
    }

    @Override
    public Object a(Object o) throws Exception {
        return ((MulticastRemoteListener) o).start(context);
    }
}
