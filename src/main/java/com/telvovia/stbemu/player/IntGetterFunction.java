package com.telvovia.stbemu.player;

import com.b.a.a.c_2;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Reads the player's volume despite the generic name; used by getVolume.
 */
final class IntGetterFunction implements c_2<MediaPlayer2, Integer> {

    private static final IntGetterFunction INSTANCE = new IntGetterFunction();

    private IntGetterFunction() {
    }

    public static c_2<MediaPlayer2, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Integer a(MediaPlayer2 player) {
        return player.getVolume();
    }
}
