/*
 * A single stateless function that returns MediaPlayer2.isPlaying boxed into a Boolean; a null
 * player throws NullPointerException, and every caller shares one instance.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Reads whether the player is playing; used by isPlaying.
 */
final class IsPlayingGetterFunction implements Function<MediaPlayer2, Boolean> {

    private static final IsPlayingGetterFunction INSTANCE = new IsPlayingGetterFunction();

    private IsPlayingGetterFunction() {
    }

    public static Function<MediaPlayer2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Boolean apply(MediaPlayer2 player) {
        return player.isPlaying();
    }
}
