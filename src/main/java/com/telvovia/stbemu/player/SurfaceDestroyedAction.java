package com.telvovia.stbemu.player;

import com.b.a.a.b_2;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Takes the destroyed surface away from the player.
 */
final class SurfaceDestroyedAction implements b_2<MediaPlayer2> {

    private static final SurfaceDestroyedAction INSTANCE = new SurfaceDestroyedAction();

    private SurfaceDestroyedAction() {
    }

    public static b_2<MediaPlayer2> getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(MediaPlayer2 player) {
        player.setSurface(null, null);
    }
}
