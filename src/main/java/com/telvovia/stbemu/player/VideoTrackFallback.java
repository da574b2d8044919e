package com.telvovia.stbemu.player;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.player.api.Track;

/**
 * The video track of AutoPlayer without an engine: the undefined track.
 */
final class VideoTrackFallback implements Supplier<Track> {

    private static final VideoTrackFallback INSTANCE = new VideoTrackFallback();

    private VideoTrackFallback() {
    }

    public static Supplier<Track> getInstance() {
        return INSTANCE;
    }

    @Override
    public Track get() {
        return new TrackDescriptor();
    }
}
