package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Consumer;

/**
 * Used by seekDirect. As in SeekAction, the int cast wraps positions above Integer.MAX_VALUE ms.
 */
final class SeekToPositionAction implements Consumer {
    private final long seek;

    private SeekToPositionAction(long seek) {
        this.seek = seek;
    }

    public static Consumer create(long seek) {
        return new SeekToPositionAction(seek);
    }

    @Override
    public void accept(Object target) {
        ((MediaPlayer) target).seekTo((int) seek);
    }
}
