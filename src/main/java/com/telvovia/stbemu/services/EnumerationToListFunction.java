package com.telvovia.stbemu.services;

import java.util.Collections;
import java.util.Enumeration;

final class EnumerationToListFunction implements com.b.a.a.c_2 {

    private static final EnumerationToListFunction INSTANCE = new EnumerationToListFunction();

    private EnumerationToListFunction() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        // Copies into an ArrayList so it can be iterated; an empty enumeration gives an empty
        // list.
        return Collections.list((Enumeration<?>) o);
    }
}
