package com.telvovia.stbemu.player;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Reads the player's volume despite the generic name; used by getVolume.
 */
final class IntGetterFunction implements Function<MediaPlayer2, Integer> {

    private static final IntGetterFunction INSTANCE = new IntGetterFunction();

    private IntGetterFunction() {
    }

    public static Function<MediaPlayer2, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Integer apply(MediaPlayer2 player) {
        return player.getVolume();
    }
}
