package com.telvovia.stbemu.task;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;

/**
 * Fallback supplier passed to the chain in JSON_getServerListSync.
 */
final class EmptyListSupplier implements Supplier {

    private static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    private EmptyListSupplier() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Stream.empty();
    }
}
