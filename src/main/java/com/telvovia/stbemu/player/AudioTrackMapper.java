package com.telvovia.stbemu.player;

import b.b.d.f_2;

import com.telvovia.stbemu.player.api.Track;

/**
 * Maps an engine's audio track to the track AutoPlayer hands out; engines already give that type.
 */
final class AudioTrackMapper implements f_2<Track, Track> {

    private static final AudioTrackMapper INSTANCE = new AudioTrackMapper();

    private AudioTrackMapper() {
    }

    public static f_2<Track, Track> getInstance() {
        return INSTANCE;
    }

    @Override
    public Track a(Track track) {
        return track;
    }
}
