package com.telvovia.stbemu.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

import b.b.h_2;

import com.b.a.a.e_2;
import com.b.a.d_2;
import com.telvovia.stbemu.player.api.Track;
import com.telvovia.stbemu.player.model.VideoInfo;

import g.a.a_2;

import java.io.IOException;

/**
 * Plays media through the platform MediaPlayer. The mediaPlayer field is replaced by
 * recreatePlayer on every open and set to null by release. For that reason the methods below read
 * the field again on each call rather than keeping a reference.
 */
public class AndroidVideoPlayer extends BasePlayer {
    MediaPlayer mediaPlayer = null;

    private MediaPlayer.OnErrorListener errorListener = ErrorListener.create(this);

    private MediaPlayer.OnSeekCompleteListener seekCompleteListener =
            SeekCompleteListener.create(this);

    /**
     * Every info event is logged and reported as handled. Only three cases change the player
     * state, to 6, 11 and 2.
     */
    private MediaPlayer.OnInfoListener infoListener = (mp, what, extra) -> {
        String info;
        switch (what) {
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                info = "MEDIA_INFO_UNKNOWN";
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                info = "MEDIA_ERROR_SERVER_DIED";
                setState(6);
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                info = "MEDIA_INFO_VIDEO_TRACK_LAGGING";
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                info = "MEDIA_INFO_BUFFERING_START";
                setState(11);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                info = "MEDIA_INFO_BUFFERING_END";
                break;
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                info = "MEDIA_INFO_BAD_INTERLEAVING";
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                info = "MEDIA_INFO_NOT_SEEKABLE";
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                setState(2);
                info = "MEDIA_INFO_METADATA_UPDATE";
                break;
            default:
                info = "default: " + what;
                break;
        }
        a_2.a("Got media info: " + info + ", extra: " + extra);
        return true;
    };

    /**
     * A size change also refreshes the stored duration. The new size is reported as both the
     * source size and the display size before listeners are notified.
     */
    private MediaPlayer.OnVideoSizeChangedListener videoSizeListener = (mp, width, height) -> {
        a_2.a("VideoSize: duration: " + mp.getDuration() + ": " + width + ": " + height);
        duration = mp.getDuration();
        VideoInfo videoInfo = getVideoInfo();
        videoInfo.setDisplayMode(displaySettings.getDisplayMode());
        videoInfo.setWidth(width);
        videoInfo.setHeight(height);
        videoInfo.setDisplayWidth(width);
        videoInfo.setDisplayHeight(height);
        notifyVideoInfoChanged();
    };

    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = (mp, percent) -> {
    };

    /**
     * Playback starts and the watchdog is reset only when a URL is set. State 8 is set either way.
     * A stored start position is sought to only when it is greater than zero.
     */
    private MediaPlayer.OnPreparedListener preparedListener = mp -> {
        a_2.a("MediaPlayer prepared...");
        if (mediaPlayer != null) {
            if (!getUrl().isEmpty()) {
                playbackWatchdog.reset();
                mediaPlayer.start();
            }
            setState(8);
            // Seek to the requested start position, if any
            getMediaInfo().getStartPosition()
                    .a((e_2) position -> position != null && (Long) position > 0L)
                    .a(StartPositionSeeker.create(this));
        }
    };

    /**
     * The player is reset here, so it needs a new source and another prepare before it can play
     * again.
     */
    private MediaPlayer.OnCompletionListener completionListener = mp -> {
        a_2.a("Media complete");
        mp.reset();
        setState(1);
    };


    @Override
    public Track getSubtitleTrack() {
        return getFallbackSubtitleTrack();
    }

    public AndroidVideoPlayer() {
        init();

        recreatePlayer();
    }

    /**
     * Drops the wake lock and releases the old player, then builds a fresh one with every listener
     * attached. The listeners must be registered before prepareAsync in openSource, or the
     * prepared and error callbacks would have no receiver.
     */
    public void recreatePlayer() {
        if (wakeLock.isHeld())
            wakeLock.release();

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        mediaPlayer = null;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnErrorListener(errorListener);

        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public void start2() {
        // With an empty URL the player goes to state 5 and is not started. Calling start in a
        // wrong player state throws IllegalStateException, which is logged and not rethrown.
        if (getUrl().isEmpty()) {
            setState(5);
        } else if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException ex) {
                a_2.d(String.valueOf(ex));
            }
        }
    }

    @Override
    public void openSource() {
        d_2<String> url = getMediaInfo().getUrl();

        // An empty URL leads to state 5 without touching the player or the wake lock.
        if (!url.a((e_2) s -> !((String) s).isEmpty()).c()) {
            setState(5);
        } else {
            a_2.a("start()");

            try {
                a_2.a("Cleaning media player info...");
                // Each open gets a new player, so setDataSource always runs on an idle instance.
                recreatePlayer();

                // The wake lock stays held until pause, stop, release or a failed open.
                if (!wakeLock.isHeld())
                    wakeLock.acquire();

                if (mediaPlayer != null) {
                    MediaPlayer mp = mediaPlayer;
                    // A local file is passed by the descriptor of localFileStream instead of by
                    // URL.
                    if (isLocalFile)
                        mp.setDataSource(localFileStream.getFD());
                    else
                        mp.setDataSource(url.b());
                    a_2.a("Set URL to MP: " + url.b());
                    // The surface is attached on the UI thread. Because this is posted, it can run
                    // after prepareAsync below.
                    activity.runOnUiThread(() -> setSurface(surfaceHolder.getSurface(), activity));

                    // State 13 is set before preparing, so it always comes before state 8 from the
                    // prepared callback.
                    setState(13);

                    // This returns at once; preparedListener or errorListener reports the outcome.
                    mediaPlayer.prepareAsync();
                }
            } catch (IllegalStateException | IOException ex) {
                // A failed open only logs the error and drops the wake lock; the state is left as
                // it was.
                a_2.b(ex);
                if (wakeLock.isHeld())
                    wakeLock.release();
            }
        }
    }

    @Override
    public void pause() {
        // State 4 is set even when nothing is playing. PauseAction sets it again after an actual
        // pause.
        setState(4);

        getPlayerOptional()
                .a(IsPlayingPredicate.getInstance())
                .a(PauseAction.create(this));

        if (wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public void seekTo(long timeMs) {
        d_2.b(mediaPlayer).a(SeekAction.create(timeMs));
    }

    @Override
    public long getDuration2() {
        a_2.a("getDuration()");

        // The duration is read only while playing. MediaPlayer gives milliseconds as an int, hence
        // the Integer cast before widening to long.
        long duration = (Integer) getPlayerOptional()
                .a(IsPlayingPredicateForDuration.getInstance())
                .a(DurationMapper.getInstance())
                .c(0);

        a_2.a("    -> " + duration);

        return duration;
    }

    @Override
    public long getCurrentPosition2() {
        a_2.a("getCurrentPosition()");

        // The position comes from FixedPositionMapper as a Long, corrected when it passes the
        // duration. It is read only while prepared: a player reset on completion has none.
        long seek = (Long) getPlayerOptional()
                .a((e_2) mp -> isPrepared())
                .a(FixedPositionMapper.getInstance())
                .c(0L);


        a_2.a("    -> " + seek);

        return seek;
    }

    @Override
    public boolean isPlaying() {
        return (Boolean) getPlayerOptional()
                .a(IsPlayingMapper.getInstance())
                .c(false);
    }

    @Override
    public int getMaxVolume() {
        return 100;
    }

    @Override
    public void setSurface(Surface surfaceTexture, Activity activity) {
        getPlayerOptional()
                .a(SurfaceAction.create(surfaceTexture));
    }

    @Override
    public void onStartNoop() {
    }

    @Override
    public void onStopNoop() {
    }

    /**
     * After this the field is null and the null-checked methods do nothing until openSource
     * creates a new player.
     */
    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public void setSpeed2(int speed) {
        a_2.b("setSpeed(" + speed + ")");
    }

    @Override
    public int getSpeed2() {
        a_2.b("getSpeed(): 1");
        return 1;
    }

    @Override
    public int getVolume2() {
        a_2.b("getVolume()");
        return 0;
    }

    @Override
    public void setVolume2(int vol) {
        a_2.b("setVolume(" + vol + ")");
    }

    @Override
    public void stop() {
        super.stop();
        // When playing, PlaybackHooks.beforeStop and stop run before reset; otherwise only reset
        // runs. Any exception is logged, so the wake lock below is still released.
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    PlaybackHooks.beforeStop();
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                } else
                    mediaPlayer.reset();
            } catch (Exception e) {
                a_2.b(e);
            }
        }

        if (wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public void setAudioTrack2(int index) {
        a_2.b("setAudioTrack(" + index + ")");
    }

    @Override
    public void setSubtitleTrack(int index) {
        a_2.b("setSpuTrack(" + index + ")");
    }

    @Override
    public long getStreamDuration() {
        // Same gate as getDuration2, but without logging.
        return (Integer) getPlayerOptional()
                .a(IsPlayingPredicateForLength.getInstance())
                .a(LengthMapper.getInstance())
                .c(0);
    }

    @Override
    public long getStreamPosition() {
        return (Integer) getPlayerOptional()
                .a(IsPlayingPredicateForPosition.getInstance())
                .a(CurrentPositionMapper.getInstance())
                .c(0);
    }

    public void seekDirect(long position) {
        // Seeks through the same path as seekTo.
        getPlayerOptional()
                .a(SeekToPositionAction.create(position));
    }

    @Override
    public void setSubtitlesEncoding2(String enc) {
        a_2.b("setSubtitlesEncoding(" + enc + ")");
    }

    @Override
    public Track getEmptyAudioTrack() {
        return new TrackDescriptor();
    }

    @Override
    public h_2<Track> getAudioTracks() {
        a_2.a("getAudioPIDs()");
        h_2<Track> result;

        // TrackInfo exists only from API 16; older devices get h_2.b() and a log line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            result = queryAudioTracks();
        } else {
            result = h_2.b();
            a_2.c("Method getAudioPIDs() is only available since Android 16 and upper");
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private h_2<Track> queryAudioTracks() {
        return (h_2) getPlayerOptional()
                .a(HasPlayerPredicate.getInstance())
                .a(PlayerMediaMapper.getInstance())
                .c(h_2.b());
    }

    /**
     * A null track gives "Unknown". API 19 and later show the format after the language that the
     * track menus put first, API 16 to 18 only the language, and older versions show "Track".
     */
    static String describeTrack(MediaPlayer.TrackInfo track) {
        String result;

        if (track == null) {
            result = "Unknown";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = describeTrackWithFormat(track);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            result = describeTrackLanguage(track);
        } else {
            result = describeUnknownTrack(track);
        }

        return result;
    }

    static private String describeUnknownTrack(MediaPlayer.TrackInfo track) {
        return "Track";
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    static private String describeTrackLanguage(MediaPlayer.TrackInfo track) {
        return String.format("%s", track.getLanguage());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    static private String describeTrackWithFormat(MediaPlayer.TrackInfo track) {
        return String.format(", %s", track.getFormat());
    }

    private d_2<MediaPlayer> getPlayerOptional() {
        return d_2.b(mediaPlayer);
    }

    @Override
    public Track getAudioTrack() {
        a_2.a("getAudioPID()");
        Track result;

        // getSelectedTrack exists from API 21, so the chosen audio track is reported there. On API
        // 16 to 20 the first audio track is taken instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            result = findSelectedAudioTrack();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            result = findAudioTrackLegacy();
        } else {
            result = new TrackDescriptor();
            a_2.c("Method getAudioPID() is only available since Android 16 and upper");
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Track findAudioTrackLegacy() {
        final TrackDescriptor defaultTrackValue = new TrackDescriptor();

        if (mediaPlayer != null) {
            try {
                // pid counts every track, not only audio, so it is the index into getTrackInfo.
                // For example, video at 0 and audio at 1 gives pid 1.
                int pid = 0;

                MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                for (MediaPlayer.TrackInfo track : trackInfo) {
                    if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                        // This branch describes the track with toString, not describeTrack.
                        return new TrackDescriptor(pid, track.toString(), new String[]{track.getLanguage()});
                    }
                    pid++;
                }
                return defaultTrackValue;
            } catch (Exception ex) {
                a_2.b(ex);
            }
        }
        return defaultTrackValue;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Track findSelectedAudioTrack() {
        TrackDescriptor result = new TrackDescriptor();

        if (mediaPlayer != null) {
            try {
                MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                int idx = mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);

                // getSelectedTrack returns -1 when no audio track is selected. That, or any index
                // outside the array, yields the undefined descriptor.
                if (idx < 0 || idx >= trackInfo.length)  {
                    // Return undefined audio track
                    result = new TrackDescriptor();
                } else {
                    MediaPlayer.TrackInfo track = trackInfo[idx];
                    if (track == null) {
                        a_2.c("Track is NULL");
                    } else {
                        result = new TrackDescriptor(idx,
                                describeTrack(track),
                                new String[]{track.getLanguage()});
                    }
                }
            } catch (Exception ex) {
                // On any exception the undefined descriptor is returned.
                a_2.b(ex);
            }
        }

        return result;
    }

    @Override
    public h_2<Track> getSubtitleTracks() {
        a_2.a("getSubtitlePIDs()");
        return h_2.b();
    }

    /**
     * This player never offers subtitles; getSubtitleTrack returns this placeholder.
     */
    public TrackDescriptor getFallbackSubtitleTrack() {
        a_2.a("getSubtitlePID()");
        return new EmptySubtitleTrack();
    }
}
