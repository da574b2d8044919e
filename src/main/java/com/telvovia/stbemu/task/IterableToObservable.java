/*
 * Raw-typed RxJava Function that turns its Iterable argument into an Observable emitting its
 * elements. getInstance() shares one instance, and an argument that is not an Iterable throws a
 * ClassCastException inside the chain.
 */
package com.telvovia.stbemu.task;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class IterableToObservable implements Function {

    private static final IterableToObservable INSTANCE = new IterableToObservable();

    private IterableToObservable() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return Observable.fromIterable((Iterable) object);
    }
}
