/*
 * Wraps one AndroidVideoPlayer as a Stream Consumer of positions; each value it accepts goes to
 * that player's seekTo.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Consumer;

/**
 * Seeks the player to the start position it gets.
 */
final class StartPositionSeeker implements Consumer<Long> {
    private final AndroidVideoPlayer player;

    private StartPositionSeeker(AndroidVideoPlayer player) {
        this.player = player;
    }

    public static Consumer<Long> create(AndroidVideoPlayer player) {
        return new StartPositionSeeker(player);
    }

    @Override
    public void accept(Long position) {
        player.seekTo(position);
    }
}
