/*
 * Passes a player only while it is playing, so getDuration2 reads the duration from a playing
 * player and returns 0 otherwise.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Predicate;

final class IsPlayingPredicateForDuration implements Predicate {
    static private final IsPlayingPredicateForDuration instance =
            new IsPlayingPredicateForDuration();

    private IsPlayingPredicateForDuration() {
    }

    static public Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object target) {
        return ((MediaPlayer) target).isPlaying();
    }
}
