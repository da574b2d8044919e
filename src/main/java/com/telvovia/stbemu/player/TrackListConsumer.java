/*
 * Passes an emitted list to owner.onObtainTracks, together with the track and index fixed at
 * creation. The item is cast to a raw List, so a non-list item fails with ClassCastException
 * inside accept.
 */
package com.telvovia.stbemu.player;

import com.telvovia.stbemu.player.api.Track;

import io.reactivex.functions.Consumer;
import java.util.List;

final class TrackListConsumer implements Consumer {
    private final BasePlayer owner;
    private final Track track;
    private final int index;

    private TrackListConsumer(BasePlayer owner, Track track, int index) {
        this.owner = owner;
        this.track = track;
        this.index = index;
    }

    public static Consumer create(BasePlayer owner, Track track, int index) {
        return new TrackListConsumer(owner, track, index);
    }

    @Override
    public void accept(Object item) throws Exception {
        owner.onObtainTracks(track, index, (List) item);
    }
}
