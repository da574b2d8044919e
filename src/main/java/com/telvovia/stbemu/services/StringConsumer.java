package com.telvovia.stbemu.services;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

final class StringConsumer  implements Consumer {
    private final ObservableEmitter consumer;
    private StringConsumer(ObservableEmitter subscriber)
    {
        this.consumer = subscriber;
    }

    public static Consumer create(ObservableEmitter subscriber) {
        return new StringConsumer(subscriber);
    }
    @Override
    public void accept(Object key) {
        consumer.onNext((String) key);
    }
}
