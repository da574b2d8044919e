package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.b.a.a.b_2;

/**
 * Used by seekDirect. As in SeekAction, the int cast wraps positions above Integer.MAX_VALUE ms.
 */
final class SeekToPositionAction implements b_2 {
    private final long seek;

    private SeekToPositionAction(long seek) {
        this.seek = seek;
    }

    public static b_2 create(long seek) {
        return new SeekToPositionAction(seek);
    }

    @Override
    public void a(Object target) {
        ((MediaPlayer) target).seekTo((int) seek);
    }
}
