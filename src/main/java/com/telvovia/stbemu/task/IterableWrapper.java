package com.telvovia.stbemu.task;

import b.b.h_2;
import b.b.d.f_2;

import java.util.Collection;

final class IterableWrapper implements f_2 {

    private static final IterableWrapper INSTANCE = new IterableWrapper();

    private IterableWrapper() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        // The double cast makes the call bind to the Iterable overload of h_2.a.
        return h_2.a((Iterable) (Collection) object);
    }
}
