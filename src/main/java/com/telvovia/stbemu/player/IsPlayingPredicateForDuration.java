package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.e_2;

/**
 * Lets getDuration2 read the duration only while the player is playing.
 */
final class IsPlayingPredicateForDuration implements e_2 {
    static private final IsPlayingPredicateForDuration instance =
            new IsPlayingPredicateForDuration();

    private IsPlayingPredicateForDuration() {
    }

    static public e_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object target) {
        return ((MediaPlayer) target).isPlaying();
    }
}
