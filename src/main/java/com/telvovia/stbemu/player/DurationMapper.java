/*
 * Returns the player's duration as a boxed Integer, which getDuration2 reads only while playing
 * and casts back to Integer.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Function;

final class DurationMapper implements Function {
    static private final DurationMapper instance = new DurationMapper();

    private DurationMapper() {
    }

    static public Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object target) {
        return ((MediaPlayer) target).getDuration();
    }
}
