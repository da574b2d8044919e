package com.telvovia.stbemu.player;

import com.b.a.a.b_2;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * Stateless, so one shared instance serves every toggleAspectRatio call.
 */
final class RatioToggleAction implements b_2<MediaPlayer2> {

    private static final RatioToggleAction INSTANCE = new RatioToggleAction();

    private RatioToggleAction() {
    }

    public static b_2<MediaPlayer2> getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(MediaPlayer2 player) {
        player.toggleAspectRatio();
    }
}
