package com.telvovia.stbemu.player;

import b.b.d.e_2;
import b.b.h.a_2;

import com.telvovia.stbemu.player.api.PlayerStatus;

/**
 * Passes an error of an engine's status stream on to the given subject.
 */
final class StatusErrorForwarder implements e_2<Throwable> {
    private final a_2<PlayerStatus> subject;

    private StatusErrorForwarder(a_2<PlayerStatus> subject) {
        this.subject = subject;
    }

    public static e_2<Throwable> create(a_2<PlayerStatus> subject) {
        return new StatusErrorForwarder(subject);
    }

    @Override
    public void a(Throwable error) {
        subject.a_(error);
    }
}
