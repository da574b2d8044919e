/*
 * Consumer that carries a surface and an activity in final fields and passes both to an engine's
 * setSurface. AutoPlayer.setSurface builds one per call and runs it through Optional.ifPresent, so
 * nothing happens when there is no current engine.
 */
package com.telvovia.stbemu.player;

import android.app.Activity;
import android.view.Surface;
import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.api.MediaPlayer2;

final class SurfaceSetterAction implements Consumer<MediaPlayer2> {

    private final Surface surface;
    private final Activity activity;

    private SurfaceSetterAction(Surface surface, Activity activity) {
        this.surface = surface;
        this.activity = activity;
    }

    public static Consumer<MediaPlayer2> create(Surface surface, Activity activity) {
        return new SurfaceSetterAction(surface, activity);
    }

    @Override
    public void accept(MediaPlayer2 player) {
        player.setSurface(surface, activity);
    }
}
