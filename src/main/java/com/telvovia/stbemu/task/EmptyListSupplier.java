package com.telvovia.stbemu.task;

import com.b.a.a.f_2;

/**
 * Fallback supplier passed to the chain in JSON_getServerListSync.
 */
final class EmptyListSupplier implements f_2 {

    private static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    private EmptyListSupplier() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return com.b.a.e_2.a();
    }
}
