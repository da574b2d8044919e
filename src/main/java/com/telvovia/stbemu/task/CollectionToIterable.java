package com.telvovia.stbemu.task;

import com.b.a.a.c_2;

import java.util.Collection;

final class CollectionToIterable implements c_2 {

    private static final CollectionToIterable INSTANCE = new CollectionToIterable();

    private CollectionToIterable() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        // Casting through Iterable binds com.b.a.e_2.a to its Iterable overload.
        return com.b.a.e_2.a((Iterable) (Collection) object);
    }
}
