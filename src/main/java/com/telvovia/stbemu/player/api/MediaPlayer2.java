/*
 * Declares the calls the players take; BasePlayer implements most of them and leaves pause,
 * release, seekTo, isPlaying, setSurface, setSubtitleTrack and the audio and subtitle track
 * getters to engines. PlayerFactory.createPlayer moves playback to a new engine with getMediaItem
 * and setMediaItem, then calls stop, deinit and release on the outgoing player.
 */
package com.telvovia.stbemu.player.api;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceView;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A player engine: plays a media item on the video surface and reports its statuses.
 */
public interface MediaPlayer2 {

    /**
     * BasePlayer reads the activity and the surface here, so this call comes before playback.
     */
    void init();

    void deinit();

    boolean isInitialized();

    void play();

    void pause();

    /**
     * When a player is switched, stop comes first, then deinit, then release.
     */
    void stop();

    void resume();

    void release();

    void seekTo(long position);

    long getPosition();

    long getDuration();

    boolean isPlaying();

    boolean isPrepared();

    long getStartTime();

    int getVolume();

    void setVolume(int volume);

    void setPlaybackSpeed(int speed);

    long getBufferedDuration();

    long getBitrate();

    /**
     * SurfaceDestroyedAction passes null for both arguments.
     */
    void setSurface(Surface surface, Activity activity);

    void onSurfaceCreated();

    SurfaceView getSurfaceView();

    void toggleFullScreen();

    boolean isFullScreen();

    void setFullScreen(boolean fullScreen);

    void toggleAspectRatio();

    void setAspectRatio(int ratio);

    void setViewport(int x, int y, int width, int height);

    void setSubtitlesViewport(int x, int y, int width, int height);

    void bringToFront();

    void sendToBack();

    int getVideoWidth();

    int getVideoHeight();

    int getAudioPid();

    int getSubtitlePid();

    void setAudioPid(int pid);

    void setSubtitlePid(int pid);

    void setSubtitlesEnabled(boolean enabled);

    void setAudioTrack(int index);

    void setSubtitleTrack(int index);

    Track getAudioTrack();

    Track getSubtitleTrack();

    Track getVideoTrack();

    Observable<Track> getAudioTracks();

    Observable<Track> getSubtitleTracks();

    /**
     * In BasePlayer this replaces the whole media item, so any start position is lost.
     */
    void setUrl(String url);

    boolean open(String source, boolean play, String options);

    MediaItem getMediaItem();

    void setMediaItem(MediaItem mediaItem);

    void playMediaItem(MediaItem mediaItem);

    String getPlayerName();

    /**
     * In BasePlayer the same subject lasts through init and deinit, so one subscription is enough.
     */
    PublishSubject<PlayerStatus> getStatusSubject();
}
