/*
 * Raw-typed stream Function that wraps its Iterable argument in a Stream. getInstance() hands out
 * one shared stateless instance, and an argument that is not an Iterable fails with a
 * ClassCastException.
 */
package com.telvovia.stbemu.task;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

final class CollectionToStream implements Function {

    private static final CollectionToStream INSTANCE = new CollectionToStream();

    private CollectionToStream() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        // Casting through Iterable binds Stream.of to its Iterable overload.
        return Stream.of((Iterable) object);
    }
}
