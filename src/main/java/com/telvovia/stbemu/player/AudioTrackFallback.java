package com.telvovia.stbemu.player;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.player.api.Track;

/**
 * The audio track of AutoPlayer without an engine: the undefined track.
 */
final class AudioTrackFallback implements Supplier<Track> {

    private static final AudioTrackFallback INSTANCE = new AudioTrackFallback();

    private AudioTrackFallback() {
    }

    public static Supplier<Track> getInstance() {
        return INSTANCE;
    }

    @Override
    public Track get() {
        return new TrackDescriptor();
    }
}
