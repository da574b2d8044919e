package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.c_2;

/**
 * Maps a player to its raw position in ms as an Integer, without the correction
 * FixedPositionMapper applies.
 */
final class CurrentPositionMapper implements c_2 {
    static private final CurrentPositionMapper instance = new CurrentPositionMapper();

    private CurrentPositionMapper() {
    }

    static public c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object target) {
        return ((MediaPlayer) target).getCurrentPosition();
    }
}
