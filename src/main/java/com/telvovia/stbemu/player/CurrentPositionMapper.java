/*
 * Returns the player's current position as a boxed Integer. getStreamPosition applies it only
 * while the player is playing and casts the result back to Integer.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Function;

final class CurrentPositionMapper implements Function {
    static private final CurrentPositionMapper instance = new CurrentPositionMapper();

    private CurrentPositionMapper() {
    }

    static public Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object target) {
        return ((MediaPlayer) target).getCurrentPosition();
    }
}
