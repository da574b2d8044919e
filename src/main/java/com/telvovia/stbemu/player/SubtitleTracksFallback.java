/*
 * A single stateless Supplier, shared through getInstance, that gives the subtitle-track list used
 * when there is no engine.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.player.api.Track;
import io.reactivex.Observable;

/**
 * The subtitle tracks of AutoPlayer without an engine: none.
 */
final class SubtitleTracksFallback implements Supplier<Observable<Track>> {

    private static final SubtitleTracksFallback INSTANCE = new SubtitleTracksFallback();

    private SubtitleTracksFallback() {
    }

    public static Supplier<Observable<Track>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<Track> get() {
        // Completes as soon as it is subscribed and emits nothing, so a subscriber sees no
        // subtitle tracks and no error.
        return Observable.empty();
    }
}
