package com.telvovia.stbemu.player;

import com.b.a.a.f_2;
import com.telvovia.stbemu.player.api.Track;

/**
 * The video track of AutoPlayer without an engine: the undefined track.
 */
final class VideoTrackFallback implements f_2<Track> {

    private static final VideoTrackFallback INSTANCE = new VideoTrackFallback();

    private VideoTrackFallback() {
    }

    public static f_2<Track> getInstance() {
        return INSTANCE;
    }

    @Override
    public Track b() {
        return new TrackDescriptor();
    }
}
