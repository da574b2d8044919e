/*
 * A single stateless function that reads MediaPlayer2.getDuration and boxes the long it returns
 * into a Long; a null player throws NullPointerException.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Reads the player's duration; used by getDuration.
 */
final class DurationGetterFunction implements Function<MediaPlayer2, Long> {

    private static final DurationGetterFunction INSTANCE = new DurationGetterFunction();

    private DurationGetterFunction() {
    }

    public static Function<MediaPlayer2, Long> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Long apply(MediaPlayer2 player) {
        return player.getDuration();
    }
}
