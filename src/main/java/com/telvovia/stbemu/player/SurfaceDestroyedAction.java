/*
 * A single stateless Consumer that detaches any MediaPlayer2 it is given from its video surface.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Takes the destroyed surface away from the player.
 */
final class SurfaceDestroyedAction implements Consumer<MediaPlayer2> {

    private static final SurfaceDestroyedAction INSTANCE = new SurfaceDestroyedAction();

    private SurfaceDestroyedAction() {
    }

    public static Consumer<MediaPlayer2> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(MediaPlayer2 player) {
        // Both the surface and the activity are passed as null.
        player.setSurface(null, null);
    }
}
