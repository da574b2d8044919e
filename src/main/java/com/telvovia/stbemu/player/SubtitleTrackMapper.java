package com.telvovia.stbemu.player;

import b.b.d.f_2;

import com.telvovia.stbemu.player.api.Track;

/**
 * Maps an engine's subtitle track to the track AutoPlayer hands out; engines already give that type.
 */
final class SubtitleTrackMapper implements f_2<Track, Track> {

    private static final SubtitleTrackMapper INSTANCE = new SubtitleTrackMapper();

    private SubtitleTrackMapper() {
    }

    public static f_2<Track, Track> getInstance() {
        return INSTANCE;
    }

    @Override
    public Track a(Track track) {
        return track;
    }
}
