package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.b_2;

/**
 * Pauses the given MediaPlayer and then sets the owner's state to 4.
 */
final class PauseAction implements b_2 {
    private final AndroidVideoPlayer owner;

    private PauseAction(AndroidVideoPlayer owner) {
        this.owner = owner;
    }

    public static b_2 create(AndroidVideoPlayer owner) {
        return new PauseAction(owner);
    }

    @Override
    public void a(Object player) {
        ((MediaPlayer) player).pause();
        owner.setState(4);
    }
}
