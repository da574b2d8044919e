package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import android.view.Surface;

import com.b.a.a.b_2;

import g.a.a_2;

final class SurfaceAction implements b_2 {
    private final Surface surface;

    private SurfaceAction(Surface surface) {
        this.surface = surface;
    }

    public static b_2 create(Surface surface) {
        return new SurfaceAction(surface);
    }

    @Override
    public void a(Object target) {
        // Any exception from setSurface is logged and swallowed, so the UI-thread call from
        // openSource never throws.
        try {
            ((MediaPlayer) target).setSurface(surface);
        } catch (Exception e) {
            a_2.b(e);
        }
    }
}
