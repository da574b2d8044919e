/*
 * Seeks the player to the stored time narrowed to int, so a value such as 3000000000 wraps to a
 * negative seek target.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Consumer;

final class SeekAction implements Consumer {
    private final long timeMs;

    private SeekAction(long timeMs) {
        this.timeMs = timeMs;
    }

    public static Consumer create(long timeMs) {
        return new SeekAction(timeMs);
    }

    @Override
    public void accept(Object target) {
        ((MediaPlayer) target).seekTo((int) timeMs);
    }
}
