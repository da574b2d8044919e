// Stand-in for the player engine on the ExoPlayer library (not served here): it plays through the
// platform MediaPlayer as AndroidVideoPlayer does, and lists and selects audio and subtitle tracks
// through the platform player's track calls. Its volume is the platform player's, kept for each item.
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.telvovia.stbemu.player.api.Track;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class ExoPlayerEngine extends AndroidVideoPlayer {

    /** The page's volume, 0-100; the platform player's full volume until one is set. */
    private Integer volume;

    @Override
    public int getVolume2() {
        return volume != null ? volume : 100;
    }

    @Override
    public void setVolume2(int vol) {
        volume = vol;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(vol / 100f, vol / 100f);
        }
    }

    @Override
    public void recreatePlayer() {
        super.recreatePlayer();
        if (volume != null) {
            setVolume2(volume);
        }
    }

    @Override
    public Observable<Track> getSubtitleTracks() {
        List<Track> tracks = new ArrayList<>();
        MediaPlayer.TrackInfo[] info = trackInfo();
        for (int i = 0; i < info.length; i++) {
            if (info[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                tracks.add(new TrackDescriptor(i, describeTrack(info[i]), new String[]{info[i].getLanguage()}));
            }
        }
        return Observable.fromIterable((Iterable<Track>) tracks);
    }

    @Override
    public Track getSubtitleTrack() {
        MediaPlayer.TrackInfo[] info = trackInfo();
        int index = mediaPlayer == null || info.length == 0 ? -1
                : mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
        return index < 0 || index >= info.length ? new EmptySubtitleTrack()
                : new TrackDescriptor(index, describeTrack(info[index]), new String[]{info[index].getLanguage()});
    }

    @Override
    public void setAudioTrack2(int index) {
        selectTrack(index);
    }

    @Override
    public void setSubtitleTrack(int index) {
        selectTrack(index);
    }

    private MediaPlayer.TrackInfo[] trackInfo() {
        try {
            MediaPlayer.TrackInfo[] info = mediaPlayer != null ? mediaPlayer.getTrackInfo() : null;
            return info != null ? info : new MediaPlayer.TrackInfo[0];
        } catch (RuntimeException e) {
            Timber.e(e);
            return new MediaPlayer.TrackInfo[0];
        }
    }

    private void selectTrack(int index) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.selectTrack(index);
            }
        } catch (RuntimeException e) {
            Timber.e(e);
        }
    }
}
