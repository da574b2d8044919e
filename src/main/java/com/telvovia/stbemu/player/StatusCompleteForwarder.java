package com.telvovia.stbemu.player;

import b.b.h.a_2;

import com.telvovia.stbemu.player.api.PlayerStatus;

/**
 * Completes the given subject when an engine's status stream completes.
 */
final class StatusCompleteForwarder implements b.b.d.a_2 {
    private final a_2<PlayerStatus> subject;

    private StatusCompleteForwarder(a_2<PlayerStatus> subject) {
        this.subject = subject;
    }

    public static b.b.d.a_2 create(a_2<PlayerStatus> subject) {
        return new StatusCompleteForwarder(subject);
    }

    @Override
    public void a() {
        subject.k_();
    }
}
