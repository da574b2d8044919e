package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import b.b.h_2;

import com.b.a.a.c_2;

/**
 * Maps a player to the h_2 built from a TrackListSource for that player.
 */
final class PlayerMediaMapper implements c_2 {
    static private final PlayerMediaMapper instance = new PlayerMediaMapper();

    private PlayerMediaMapper() {
    }

    static public c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object target) {
        return h_2.a(TrackListSource.create((MediaPlayer) target));
    }
}
