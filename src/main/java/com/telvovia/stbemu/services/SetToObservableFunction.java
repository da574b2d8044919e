package com.telvovia.stbemu.services;

/**
 * Lets every task inside each profile's set be handled one by one.
 */
final class SetToObservableFunction implements com.b.a.a.c_2 {

    private static final SetToObservableFunction INSTANCE = new SetToObservableFunction();

    private SetToObservableFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return com.b.a.e_2.a((Iterable<?>) o);
    }
}
