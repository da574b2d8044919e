package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.c_2;

/**
 * Maps a player to its duration in ms, as an Integer.
 */
final class DurationMapper implements c_2 {
    static private final DurationMapper instance = new DurationMapper();

    private DurationMapper() {
    }

    static public c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object target) {
        return ((MediaPlayer) target).getDuration();
    }
}
