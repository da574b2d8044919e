package com.telvovia.stbemu.player;

import com.b.a.a.f_2;
import com.telvovia.stbemu.player.api.Track;

/**
 * The audio track of AutoPlayer without an engine: the undefined track.
 */
final class AudioTrackFallback implements f_2<Track> {

    private static final AudioTrackFallback INSTANCE = new AudioTrackFallback();

    private AudioTrackFallback() {
    }

    public static f_2<Track> getInstance() {
        return INSTANCE;
    }

    @Override
    public Track b() {
        return new TrackDescriptor();
    }
}
