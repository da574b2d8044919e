package com.telvovia.stbemu.player;

import com.telvovia.stbemu.player.api.Track;
import io.reactivex.functions.Function;

/**
 * Maps an engine's audio track to the track AutoPlayer hands out; engines already give that type.
 */
final class AudioTrackMapper implements Function<Track, Track> {

    private static final AudioTrackMapper INSTANCE = new AudioTrackMapper();

    private AudioTrackMapper() {
    }

    public static Function<Track, Track> getInstance() {
        return INSTANCE;
    }

    @Override
    public Track apply(Track track) {
        return track;
    }
}
