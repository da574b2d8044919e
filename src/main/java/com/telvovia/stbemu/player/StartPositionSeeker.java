package com.telvovia.stbemu.player;

import com.b.a.a.b_2;

/**
 * Seeks the player to the start position it gets.
 */
final class StartPositionSeeker implements b_2<Long> {
    private final AndroidVideoPlayer player;

    private StartPositionSeeker(AndroidVideoPlayer player) {
        this.player = player;
    }

    public static b_2<Long> create(AndroidVideoPlayer player) {
        return new StartPositionSeeker(player);
    }

    @Override
    public void a(Long position) {
        player.seekTo(position);
    }
}
