package com.telvovia.stbemu.player;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Reads the player's duration despite the generic name; used by getDuration.
 */
final class LongGetterFunction implements Function<MediaPlayer2, Long> {

    private static final LongGetterFunction INSTANCE = new LongGetterFunction();

    private LongGetterFunction() {
    }

    public static Function<MediaPlayer2, Long> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Long apply(MediaPlayer2 player) {
        return player.getDuration();
    }
}
