/*
 * Shared stateless consumer that flips the aspect ratio of the engine it is given, used by
 * AutoPlayer.toggleAspectRatio only when a current engine is present.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.api.MediaPlayer2;

final class RatioToggleAction implements Consumer<MediaPlayer2> {

    private static final RatioToggleAction INSTANCE = new RatioToggleAction();

    private RatioToggleAction() {
    }

    public static Consumer<MediaPlayer2> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(MediaPlayer2 player) {
        player.toggleAspectRatio();
    }
}
