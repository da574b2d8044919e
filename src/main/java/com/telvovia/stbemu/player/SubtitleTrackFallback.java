package com.telvovia.stbemu.player;

import com.b.a.a.f_2;
import com.telvovia.stbemu.player.api.Track;

/**
 * The subtitle track of AutoPlayer without an engine: no subtitles.
 */
final class SubtitleTrackFallback implements f_2<Track> {

    private static final SubtitleTrackFallback INSTANCE = new SubtitleTrackFallback();

    private SubtitleTrackFallback() {
    }

    public static f_2<Track> getInstance() {
        return INSTANCE;
    }

    @Override
    public Track b() {
        return new EmptySubtitleTrack();
    }
}
