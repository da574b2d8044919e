/*
 * Holds one volume value and applies it to each MediaPlayer2 passed to accept.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Sets the volume; it captures the value given to setVolume.
 */
final class VolumeSetterAction implements Consumer<MediaPlayer2> {

    /**
     * Fixed when the action is created, so each new volume needs its own instance.
     */
    private final int value;

    private VolumeSetterAction(int value) {
        this.value = value;
    }

    public static Consumer<MediaPlayer2> create(int value) {
        return new VolumeSetterAction(value);
    }

    @Override
    public void accept(MediaPlayer2 player) {
        player.setVolume(value);
    }
}
