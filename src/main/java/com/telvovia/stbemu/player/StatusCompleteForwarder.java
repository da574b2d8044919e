/*
 * An RxJava Action that holds one PublishSubject and completes it when run, so the end of an
 * engine's status stream becomes the end of this subject.
 */
package com.telvovia.stbemu.player;

import com.telvovia.stbemu.player.api.PlayerStatus;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

/**
 * Completes the given subject when an engine's status stream completes.
 */
final class StatusCompleteForwarder implements Action {
    private final PublishSubject<PlayerStatus> subject;

    private StatusCompleteForwarder(PublishSubject<PlayerStatus> subject) {
        this.subject = subject;
    }

    public static Action create(PublishSubject<PlayerStatus> subject) {
        return new StatusCompleteForwarder(subject);
    }

    @Override
    public void run() {
        // Once the subject has completed, any later onNext call on it is ignored.
        subject.onComplete();
    }
}
