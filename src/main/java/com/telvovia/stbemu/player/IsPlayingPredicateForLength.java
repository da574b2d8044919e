package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.e_2;

/**
 * Lets getStreamDuration read the length only while the player is playing.
 */
final class IsPlayingPredicateForLength implements e_2 {
    static private final IsPlayingPredicateForLength instance = new IsPlayingPredicateForLength();

    private IsPlayingPredicateForLength() {
    }

    static public e_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object target) {
        return ((MediaPlayer) target).isPlaying();
    }
}
