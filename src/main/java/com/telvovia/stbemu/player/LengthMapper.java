/*
 * Returns the player's duration as a boxed Integer for getStreamDuration, which casts it back to
 * Integer.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Function;

final class LengthMapper implements Function {
    static private final LengthMapper instance = new LengthMapper();

    private LengthMapper() {
    }

    static public Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object player) {
        return ((MediaPlayer) player).getDuration();
    }
}
