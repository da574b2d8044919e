package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.e_2;

/**
 * Passes any non-null player; audio tracks are listed only then.
 */
final class HasPlayerPredicate implements e_2 {
    static private final HasPlayerPredicate instance = new HasPlayerPredicate();

    private HasPlayerPredicate() {
    }

    static public e_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object target) {
        return ((MediaPlayer) target) != null;
    }
}
