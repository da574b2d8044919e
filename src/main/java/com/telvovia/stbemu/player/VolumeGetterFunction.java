/*
 * A single stateless function that returns MediaPlayer2.getVolume boxed into an Integer; a null
 * player throws NullPointerException.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Reads the player's volume; used by getVolume.
 */
final class VolumeGetterFunction implements Function<MediaPlayer2, Integer> {

    private static final VolumeGetterFunction INSTANCE = new VolumeGetterFunction();

    private VolumeGetterFunction() {
    }

    public static Function<MediaPlayer2, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Integer apply(MediaPlayer2 player) {
        return player.getVolume();
    }
}
