/*
 * Maps a player to its isPlaying value as a boxed Boolean, which AndroidVideoPlayer.isPlaying
 * casts back.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Function;

final class IsPlayingMapper implements Function {
    static private final IsPlayingMapper instance = new IsPlayingMapper();

    private IsPlayingMapper() {
    }

    static public Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object target) {
        return ((MediaPlayer) target).isPlaying();
    }
}
