/*
 * Wraps any Iterable, such as an interface's address list, in an annimon Stream so that flatMap in
 * openInterfaceSocket can flatten it.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.Stream;

import com.annimon.stream.function.Function;

final class ListToObservableFunction implements Function {

    private static final ListToObservableFunction INSTANCE = new ListToObservableFunction();

    private ListToObservableFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return Stream.of((Iterable<?>) o);
    }
}
