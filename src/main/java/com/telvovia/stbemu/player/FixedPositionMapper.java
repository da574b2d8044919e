package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.c_2;

import g.a.a_2;

/**
 * Maps a player to its position in ms, as a Long.
 */
final class FixedPositionMapper implements c_2 {
    static private final FixedPositionMapper instance = new FixedPositionMapper();

    private FixedPositionMapper() {
    }

    static public c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object player) {
        MediaPlayer mp = (MediaPlayer) player;
        long seek = mp.getCurrentPosition();
        long duration = mp.getDuration();

        long result = seek;

        // A position past a known duration is reported as 0; for example, 9000 with a duration of
        // 5000 gives 0. A duration of 0 or less skips the check.
        if (duration > 0 && seek > duration) {
            a_2.c("Got incorrect position: %d, should be less than %d", seek, duration);
            a_2.c("    -> fixed to %d", 0L);
            result = 0;
        }
        return result;
    }
}
