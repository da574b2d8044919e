package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.b_2;

/**
 * Seeks to a fixed time in ms. The int cast wraps values above Integer.MAX_VALUE, which is about
 * 24.8 days.
 */
final class SeekAction implements b_2 {
    private final long timeMs;

    private SeekAction(long timeMs) {
        this.timeMs = timeMs;
    }

    public static b_2 create(long timeMs) {
        return new SeekAction(timeMs);
    }

    @Override
    public void a(Object target) {
        ((MediaPlayer) target).seekTo((int) timeMs);
    }
}
