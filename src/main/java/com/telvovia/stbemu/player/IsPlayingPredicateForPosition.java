/*
 * Passes a player only while it is playing, so getStreamPosition reports 0 for a paused, stopped
 * or unstarted player.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Predicate;

final class IsPlayingPredicateForPosition implements Predicate {
    static private final IsPlayingPredicateForPosition
            instance = new IsPlayingPredicateForPosition();

    private IsPlayingPredicateForPosition() {
    }

    static public Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object target) {
        return ((MediaPlayer) target).isPlaying();
    }
}
