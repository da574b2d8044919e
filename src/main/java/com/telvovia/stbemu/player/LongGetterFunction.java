package com.telvovia.stbemu.player;

import com.b.a.a.c_2;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Reads the player's duration despite the generic name; used by getDuration.
 */
final class LongGetterFunction implements c_2<MediaPlayer2, Long> {

    private static final LongGetterFunction INSTANCE = new LongGetterFunction();

    private LongGetterFunction() {
    }

    public static c_2<MediaPlayer2, Long> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Long a(MediaPlayer2 player) {
        return player.getDuration();
    }
}
