package com.telvovia.stbemu.services;

/**
 * Used after EnumerationToListFunction so each address reaches the IPv4 filter on its own.
 */
final class ListToObservableFunction implements com.b.a.a.c_2 {

    private static final ListToObservableFunction INSTANCE = new ListToObservableFunction();

    private ListToObservableFunction() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return com.b.a.e_2.a((Iterable<?>) o);
    }
}
