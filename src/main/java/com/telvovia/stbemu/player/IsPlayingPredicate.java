package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.e_2;

/**
 * Passes only a playing player, so pause leaves an idle player untouched.
 */
final class IsPlayingPredicate implements e_2 {
    static private final IsPlayingPredicate instance = new IsPlayingPredicate();

    private IsPlayingPredicate() {
    }

    static public e_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object target) {
        return ((MediaPlayer) target).isPlaying();
    }
}
