package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.c_2;

/**
 * Maps a player to its duration in ms, as an Integer.
 */
final class LengthMapper implements c_2 {
    static private final LengthMapper instance = new LengthMapper();

    private LengthMapper() {
    }

    static public c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object player) {
        return ((MediaPlayer) player).getDuration();
    }
}
