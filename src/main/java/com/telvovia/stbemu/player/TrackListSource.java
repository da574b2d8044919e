package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import b.b.d.e_2;
import b.b.h_2;
import b.b.i_2;
import b.b.j;

import g.a.a_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Passes a TrackDescriptor for each audio track of the player to the observer. It calls
 * observer.k_ at the end even when reading the tracks fails.
 */
final class TrackListSource implements j {
    private final MediaPlayer player;

    private TrackListSource(MediaPlayer player) {
        this.player = player;
    }

    public static j create(MediaPlayer player) {
        return new TrackListSource(player);
    }

    @Override
    public void a(i_2 observer) throws Exception {
        try {
            // The counter advances for every track, so the indexes match getTrackInfo positions.
            // For example, video, audio and audio tracks give indexes 1 and 2.
            final AtomicInteger idx = new AtomicInteger(0);
            h_2.a(player.getTrackInfo())
                    .e((e_2) item -> {
                        MediaPlayer.TrackInfo track = (MediaPlayer.TrackInfo) item;
                        // Emit audio tracks only, indexed by their position in the track list
                        if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO
                                && !observer.b()) {
                            observer.a(new TrackDescriptor(idx.get(),
                                    AndroidVideoPlayer.describeTrack(track),
                                    new String[]{track.getLanguage()}));
                        }
                        idx.incrementAndGet();
                    });
        } catch (RuntimeException e) {
            a_2.b(e);
        } catch (Exception e) {
            a_2.b(e);
        }
        // Reached after both success and failure.
        observer.k_();
    }
}
