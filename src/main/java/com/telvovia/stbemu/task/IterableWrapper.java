package com.telvovia.stbemu.task;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class IterableWrapper implements Function {

    private static final IterableWrapper INSTANCE = new IterableWrapper();

    private IterableWrapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return Observable.fromIterable((Iterable) object);
    }
}
