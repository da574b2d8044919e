/*
 * Attaches the stored surface to the player. Any exception from setSurface, such as an
 * IllegalStateException, is logged instead of thrown, so callers never see it.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import android.view.Surface;
import com.annimon.stream.function.Consumer;
import timber.log.Timber;

final class SurfaceAction implements Consumer {
    private final Surface surface;

    private SurfaceAction(Surface surface) {
        this.surface = surface;
    }

    public static Consumer create(Surface surface) {
        return new SurfaceAction(surface);
    }

    @Override
    public void accept(Object target) {
        try {
            ((MediaPlayer) target).setSurface(surface);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
