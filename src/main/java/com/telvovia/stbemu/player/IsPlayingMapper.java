package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.c_2;

/**
 * Maps a player to its playing flag, as a Boolean.
 */
final class IsPlayingMapper implements c_2 {
    static private final IsPlayingMapper instance = new IsPlayingMapper();

    private IsPlayingMapper() {
    }

    static public c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object target) {
        return ((MediaPlayer) target).isPlaying();
    }
}
