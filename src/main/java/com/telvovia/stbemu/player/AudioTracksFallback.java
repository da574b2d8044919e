/*
 * A single stateless Supplier, shared through getInstance, that gives the audio-track list used
 * when there is no engine.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.player.api.Track;
import io.reactivex.Observable;

/**
 * The audio tracks of AutoPlayer without an engine: none.
 */
final class AudioTracksFallback implements Supplier<Observable<Track>> {

    private static final AudioTracksFallback INSTANCE = new AudioTracksFallback();

    private AudioTracksFallback() {
    }

    public static Supplier<Observable<Track>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<Track> get() {
        // An empty Observable completes as soon as it is subscribed and emits nothing, so a
        // subscriber sees no tracks and no error.
        return Observable.empty();
    }
}
