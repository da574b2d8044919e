/*
 * A single stateless Supplier, shared through getInstance, that gives the subtitle track used when
 * there is no engine.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.player.api.Track;

/**
 * The subtitle track of AutoPlayer without an engine: no subtitles.
 */
final class SubtitleTrackFallback implements Supplier<Track> {

    private static final SubtitleTrackFallback INSTANCE = new SubtitleTrackFallback();

    private SubtitleTrackFallback() {
    }

    public static Supplier<Track> getInstance() {
        return INSTANCE;
    }

    @Override
    public Track get() {
        // EmptySubtitleTrack is built with the no-argument TrackDescriptor constructor, so its pid
        // is -1 and its language is empty.
        return new EmptySubtitleTrack();
    }
}
