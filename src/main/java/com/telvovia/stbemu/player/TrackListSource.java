package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.concurrent.atomic.AtomicInteger;
import timber.log.Timber;

/**
 * Passes a TrackDescriptor for each audio track of the player to the observer. It calls
 * observer.onComplete at the end even when reading the tracks fails.
 */
final class TrackListSource implements ObservableOnSubscribe {
    private final MediaPlayer player;

    private TrackListSource(MediaPlayer player) {
        this.player = player;
    }

    public static ObservableOnSubscribe create(MediaPlayer player) {
        return new TrackListSource(player);
    }

    @Override
    public void subscribe(ObservableEmitter observer) throws Exception {
        try {
            // The counter advances for every track, so the indexes match getTrackInfo positions.
            // For example, video, audio and audio tracks give indexes 1 and 2.
            final AtomicInteger idx = new AtomicInteger(0);
            Observable.fromArray(player.getTrackInfo())
                    .forEach(track -> {
                        // Emit audio tracks only, indexed by their position in the track list
                        if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO
                                && !observer.isDisposed()) {
                            observer.onNext(new TrackDescriptor(idx.get(),
                                    AndroidVideoPlayer.describeTrack(track),
                                    new String[]{track.getLanguage()}));
                        }
                        idx.incrementAndGet();
                    });
        } catch (RuntimeException e) {
            Timber.e(e);
        } catch (Exception e) {
            Timber.e(e);
        }
        // Reached after both success and failure.
        observer.onComplete();
    }
}
