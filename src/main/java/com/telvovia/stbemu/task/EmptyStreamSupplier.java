/*
 * Stateless raw Supplier whose get() returns an empty Stream each time. Its only instance comes
 * from getInstance().
 */
package com.telvovia.stbemu.task;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;

/**
 * Fallback supplier passed to the chain in JSON_getServerListSync.
 */
final class EmptyStreamSupplier implements Supplier {

    private static final EmptyStreamSupplier INSTANCE = new EmptyStreamSupplier();

    private EmptyStreamSupplier() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Stream.empty();
    }
}
