/*
 * Forwards each item from the inner key-event Flowable into the outer ObservableEmitter through
 * onNext; an item that is not a String fails the cast with ClassCastException.
 */
package com.telvovia.stbemu.services;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

final class StringConsumer  implements Consumer {
    private final ObservableEmitter subscriber;
    private StringConsumer(ObservableEmitter subscriber)
    {
        this.subscriber = subscriber;
    }

    public static Consumer create(ObservableEmitter subscriber) {
        return new StringConsumer(subscriber);
    }
    @Override
    public void accept(Object message) {
        subscriber.onNext((String) message);
    }
}
