package com.telvovia.stbemu.player;

import b.b.h_2;

import com.b.a.a.f_2;
import com.telvovia.stbemu.player.api.Track;

/**
 * The audio tracks of AutoPlayer without an engine: none.
 */
final class AudioTracksFallback implements f_2<h_2<Track>> {

    private static final AudioTracksFallback INSTANCE = new AudioTracksFallback();

    private AudioTracksFallback() {
    }

    public static f_2<h_2<Track>> getInstance() {
        return INSTANCE;
    }

    @Override
    public h_2<Track> b() {
        return h_2.b();
    }
}
