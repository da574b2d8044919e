/*
 * Forwards each error from one RxJava stream to the given ObservableEmitter's onError; a value
 * passed to accept that is not a Throwable fails the cast with ClassCastException.
 */
package com.telvovia.stbemu.services;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

final class ErrorConsumer  implements Consumer {
    private final ObservableEmitter subscriber;
    private ErrorConsumer(ObservableEmitter subscriber)
    {
        this.subscriber = subscriber;
    }

    public static Consumer create(ObservableEmitter subscriber) {
        return new ErrorConsumer(subscriber);
    }
    @Override
    public void accept(Object error) {
        subscriber.onError((Throwable) error);
    }
}
