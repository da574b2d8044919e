package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Function;
import io.reactivex.Observable;

/**
 * Maps a player to the Observable built from a TrackListSource for that player.
 */
final class TrackListMapper implements Function {
    static private final TrackListMapper instance = new TrackListMapper();

    private TrackListMapper() {
    }

    static public Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object target) {
        return Observable.create(TrackListSource.create((MediaPlayer) target));
    }
}
