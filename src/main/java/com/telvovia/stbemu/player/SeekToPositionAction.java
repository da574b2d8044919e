/*
 * Seeks the player to the stored position for seekDirect. It narrows to int like SeekAction, so
 * positions above Integer.MAX_VALUE wrap.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Consumer;

final class SeekToPositionAction implements Consumer {
    private final long position;

    private SeekToPositionAction(long position) {
        this.position = position;
    }

    public static Consumer create(long position) {
        return new SeekToPositionAction(position);
    }

    @Override
    public void accept(Object target) {
        ((MediaPlayer) target).seekTo((int) position);
    }
}
