package com.telvovia.stbemu.gui.menu;

import java.util.List;

import com.b.a.a.c_2;

/**
 * Stateless shared function. The argument must be a List, because the List cast runs before the
 * Iterable one.
 */
final class IterableFromListFunction implements c_2 {

    private static final IterableFromListFunction INSTANCE = new IterableFromListFunction();

    private IterableFromListFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        return com.b.a.e_2.a((Iterable) (List) input);
    }
}
