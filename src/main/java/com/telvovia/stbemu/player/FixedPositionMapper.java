/*
 * Reads position and duration and returns the position as a boxed Long, replaced by 0 when it lies
 * past a known duration. Position 5000 with duration 4000 gives 0, while a duration of 0 or below
 * skips the check.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Function;
import timber.log.Timber;

final class FixedPositionMapper implements Function {
    static private final FixedPositionMapper instance = new FixedPositionMapper();

    private FixedPositionMapper() {
    }

    static public Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object player) {
        MediaPlayer mp = (MediaPlayer) player;
        long position = mp.getCurrentPosition();
        long duration = mp.getDuration();

        long result = position;

        if (duration > 0 && position > duration) {
            Timber.w("Got incorrect position: %d, should be less than %d", position, duration);
            Timber.w("    -> fixed to %d", 0L);
            result = 0;
        }
        return result;
    }
}
