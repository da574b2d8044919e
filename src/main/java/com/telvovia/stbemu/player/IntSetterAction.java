package com.telvovia.stbemu.player;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Sets the volume despite the generic name; it captures the value given to setVolume.
 */
final class IntSetterAction implements Consumer<MediaPlayer2> {

    private final int value;

    private IntSetterAction(int value) {
        this.value = value;
    }

    public static Consumer<MediaPlayer2> create(int value) {
        return new IntSetterAction(value);
    }

    @Override
    public void accept(MediaPlayer2 player) {
        player.setVolume(value);
    }
}
