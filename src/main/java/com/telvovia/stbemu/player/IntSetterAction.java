package com.telvovia.stbemu.player;

import com.b.a.a.b_2;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Sets the volume despite the generic name; it captures the value given to setVolume.
 */
final class IntSetterAction implements b_2<MediaPlayer2> {

    private final int value;

    private IntSetterAction(int value) {
        this.value = value;
    }

    public static b_2<MediaPlayer2> create(int value) {
        return new IntSetterAction(value);
    }

    @Override
    public void a(MediaPlayer2 player) {
        player.setVolume(value);
    }
}
