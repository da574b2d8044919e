package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.e_2;

/**
 * Lets getStreamPosition read the position only while the player is playing.
 */
final class IsPlayingPredicateForPosition implements e_2 {
    static private final IsPlayingPredicateForPosition
            instance = new IsPlayingPredicateForPosition();

    private IsPlayingPredicateForPosition() {
    }

    static public e_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object target) {
        return ((MediaPlayer) target).isPlaying();
    }
}
