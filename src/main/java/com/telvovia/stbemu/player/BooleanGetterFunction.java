package com.telvovia.stbemu.player;

import com.b.a.a.c_2;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Reads whether the player is playing; used by isPlaying.
 */
final class BooleanGetterFunction implements c_2<MediaPlayer2, Boolean> {

    private static final BooleanGetterFunction INSTANCE = new BooleanGetterFunction();

    private BooleanGetterFunction() {
    }

    public static c_2<MediaPlayer2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Boolean a(MediaPlayer2 player) {
        return player.isPlaying();
    }
}
