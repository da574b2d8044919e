package com.telvovia.stbemu.player;

import com.telvovia.stbemu.player.api.Track;
import io.reactivex.functions.Function;

/**
 * Maps an engine's subtitle track to the track AutoPlayer hands out; engines already give that type.
 */
final class SubtitleTrackMapper implements Function<Track, Track> {

    private static final SubtitleTrackMapper INSTANCE = new SubtitleTrackMapper();

    private SubtitleTrackMapper() {
    }

    public static Function<Track, Track> getInstance() {
        return INSTANCE;
    }

    @Override
    public Track apply(Track track) {
        return track;
    }
}
