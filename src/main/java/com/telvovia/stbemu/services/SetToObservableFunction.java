/*
 * Wraps an Iterable, here one profile's task set, in an annimon Stream so that scheduleAll's
 * flatMap can spread all sets into one stream of tasks.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.Stream;

import com.annimon.stream.function.Function;

final class SetToObservableFunction implements Function {

    private static final SetToObservableFunction INSTANCE = new SetToObservableFunction();

    private SetToObservableFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return Stream.of((Iterable<?>) o);
    }
}
