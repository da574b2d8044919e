/*
 * An RxJava error Consumer that holds one PublishSubject and passes each Throwable it receives to
 * that subject's onError.
 */
package com.telvovia.stbemu.player;

import com.telvovia.stbemu.player.api.PlayerStatus;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * Passes an error of an engine's status stream on to the given subject.
 */
final class StatusErrorForwarder implements Consumer<Throwable> {
    private final PublishSubject<PlayerStatus> subject;

    private StatusErrorForwarder(PublishSubject<PlayerStatus> subject) {
        this.subject = subject;
    }

    public static Consumer<Throwable> create(PublishSubject<PlayerStatus> subject) {
        return new StatusErrorForwarder(subject);
    }

    @Override
    public void accept(Throwable error) {
        // onError ends the subject, so later onNext calls do nothing and later subscribers get
        // only this error.
        subject.onError(error);
    }
}
