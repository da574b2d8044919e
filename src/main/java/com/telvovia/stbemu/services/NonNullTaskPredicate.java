package com.telvovia.stbemu.services;

final class NonNullTaskPredicate implements com.b.a.a.e_2 {

    private static final NonNullTaskPredicate INSTANCE = new NonNullTaskPredicate();

    private NonNullTaskPredicate() {
    }

    public static com.b.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) {
        // Drops null elements before TaskExecutor casts them.
        return o != null;
    }
}
