/*
 * Adapts an RxJava Action so that the end of one stream completes the given ObservableEmitter;
 * MulticastStartAction uses it to pass the key-event Flowable's completion outward.
 */
package com.telvovia.stbemu.services;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

final class CompleteAction implements Action {
    private final ObservableEmitter subscriber;
    private CompleteAction(ObservableEmitter subscriber)
    {
        this.subscriber = subscriber;
    }

    public static Action create(ObservableEmitter subscriber) {
        return new CompleteAction(subscriber);
    }
    @Override
    public void run() {
        subscriber.onComplete();
    }
}
