package com.telvovia.stbemu.player;

import android.app.Activity;
import android.view.Surface;
import com.b.a.a.b_2;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Captures the surface and activity at creation; setSurface makes a new one for each call.
 */
final class SurfaceSetterAction implements b_2<MediaPlayer2> {

    private final Surface surface;
    private final Activity activity;

    private SurfaceSetterAction(Surface surface, Activity activity) {
        this.surface = surface;
        this.activity = activity;
    }

    public static b_2<MediaPlayer2> create(Surface surface, Activity activity) {
        return new SurfaceSetterAction(surface, activity);
    }

    @Override
    public void a(MediaPlayer2 player) {
        player.setSurface(surface, activity);
    }
}
