/*
 * Passes a player only while it is playing. pause uses it so that only a playing player is paused
 * and the state is set a second time.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Predicate;

final class IsPlayingPredicate implements Predicate {
    static private final IsPlayingPredicate instance = new IsPlayingPredicate();

    private IsPlayingPredicate() {
    }

    static public Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object target) {
        return ((MediaPlayer) target).isPlaying();
    }
}
