/*
 * Plays media through an android.media.MediaPlayer behind the BasePlayer interface. openSource
 * builds a fresh player with recreatePlayer, attaches the listener fields, takes the wake lock,
 * sets the data source and surface, sets state 13 and calls prepareAsync. preparedListener then
 * starts playback and seeks to any start position, and the info, error, seek and completion
 * listeners change the state as events arrive. Queries pass the nullable mediaPlayer field through
 * getPlayerOptional and small singleton predicates and mappers, so a released or non-playing
 * player yields 0, false or an empty result. The wake lock is held from openSource until pause,
 * stop, release, a failed open or the next recreatePlayer.
 */
package com.telvovia.stbemu.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.player.api.Track;
import com.telvovia.stbemu.player.model.VideoInfo;

import io.reactivex.Observable;
import java.io.IOException;
import timber.log.Timber;

public class AndroidVideoPlayer extends BasePlayer {
    MediaPlayer mediaPlayer = null;

    private MediaPlayer.OnErrorListener errorListener = ErrorListener.create(this);

    private MediaPlayer.OnSeekCompleteListener seekCompleteListener =
            SeekCompleteListener.create(this);

    /**
     * Logs each info code by name and returns true to mark it handled. Only three codes change
     * state: buffering start sets 11, metadata update sets 2, and a what equal to
     * MEDIA_ERROR_SERVER_DIED sets 6. Buffering end leaves the state as it is.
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
        Timber.d("Got media info: " + info + ", extra: " + extra);
        return true;
    };

    /**
     * Also refreshes the duration field from the player. The display size is set equal to the
     * decoded size, so a 1920x1080 stream stores 1920 and 1080 in both pairs. The display mode is
     * copied from displaySettings before listeners are notified.
     */
    private MediaPlayer.OnVideoSizeChangedListener videoSizeListener = (mp, width, height) -> {
        Timber.d("VideoSize: duration: " + mp.getDuration() + ": " + width + ": " + height);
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
     * The null check covers a release() that nulled the field while preparing. Playback starts,
     * after the watchdog reset, only when the URL is non-empty, but state 8 is set either way. A
     * start position of null or 0 skips the seek, while 30000 is passed to StartPositionSeeker.
     */
    private MediaPlayer.OnPreparedListener preparedListener = mp -> {
        Timber.d("MediaPlayer prepared...");
        if (mediaPlayer != null) {
            if (!getUrl().isEmpty()) {
                playbackWatchdog.reset();
                mediaPlayer.start();
            }
            setState(8);
            // Seek to the requested start position, if any
            getMediaInfo().getStartPosition()
                    .filter(position -> position != null && position > 0L)
                    .ifPresent(StartPositionSeeker.create(this));
        }
    };

    /**
     * reset returns the player to idle, so playing again needs openSource. Until then start2 meets
     * an IllegalStateException, which it catches and logs.
     */
    private MediaPlayer.OnCompletionListener completionListener = mp -> {
        Timber.d("Media complete");
        mp.reset();
        setState(1);
    };


    /**
     * Always the EmptySubtitleTrack from getFallbackSubtitleTrack, a new object on each call.
     */
    @Override
    public Track getSubtitleTrack() {
        return getFallbackSubtitleTrack();
    }

    /**
     * init runs before recreatePlayer, which already reads wakeLock.
     */
    public AndroidVideoPlayer() {
        init();

        recreatePlayer();
    }

    /**
     * Releases the wake lock and the old player (reset, then release), then builds a player on the
     * music stream. The same listener instances go to every new player. They are attached here,
     * before openSource sets a source and calls prepareAsync, so no prepared or error callback can
     * be missed.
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

    /**
     * With an empty URL only state 5 is set. Otherwise start is tried, and an
     * IllegalStateException, such as one from a player reset after completion or an error, is
     * logged with the state unchanged.
     */
    @Override
    public void start2() {
        if (getUrl().isEmpty()) {
            setState(5);
        } else if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException ex) {
                Timber.e(String.valueOf(ex));
            }
        }
    }

    /**
     * An absent or empty URL sets state 5 and touches no player. Otherwise the old player is
     * replaced, so nothing from the previous source survives. The new player reads a local file
     * descriptor when isLocalFile is set, and the URL otherwise. If setDataSource throws, the
     * catch releases the wake lock, and state 13 is never set because it follows setDataSource.
     */
    @Override
    public void openSource() {
        Optional<String> url = getMediaInfo().getUrl();

        if (!url.filter(s -> !s.isEmpty()).isPresent()) {
            setState(5);
        } else {
            Timber.d("start()");

            try {
                Timber.d("Cleaning media player info...");
                recreatePlayer();

                if (!wakeLock.isHeld())
                    wakeLock.acquire();

                if (mediaPlayer != null) {
                    if (isLocalFile)
                        mediaPlayer.setDataSource(localFileStream.getFD());
                    else
                        mediaPlayer.setDataSource(url.get());
                    Timber.d("Set URL to MP: " + url.get());
                    activity.runOnUiThread(() -> setSurface(surfaceHolder.getSurface(), activity));

                    setState(13);

                    mediaPlayer.prepareAsync();
                }
            } catch (IllegalStateException | IOException ex) {
                Timber.e(ex);
                if (wakeLock.isHeld())
                    wakeLock.release();
            }
        }
    }

    /**
     * State 4 is set before the player is checked, so it holds even when nothing was playing. Only
     * a playing player is paused, and PauseAction then sets 4 again.
     */
    @Override
    public void pause() {
        setState(4);

        getPlayerOptional()
                .filter(IsPlayingPredicate.getInstance())
                .ifPresent(PauseAction.create(this));

        if (wakeLock.isHeld())
            wakeLock.release();
    }

    /**
     * SeekAction narrows timeMs to int, so 2147483648 wraps to -2147483648.
     */
    @Override
    public void seekTo(long timeMs) {
        Optional.ofNullable(mediaPlayer).ifPresent(SeekAction.create(timeMs));
    }

    /**
     * The duration is read only while playing, and is 0 when paused, prepared but not started, or
     * released. The fallback must be an Integer 0 to pass the Integer cast. The local name hides
     * the duration field that videoSizeListener writes.
     */
    @Override
    public long getDuration2() {
        Timber.d("getDuration()");

        long duration = (Integer) getPlayerOptional()
                .filter(IsPlayingPredicateForDuration.getInstance())
                .map(DurationMapper.getInstance())
                .orElse(0);

        Timber.d("    -> " + duration);

        return duration;
    }

    /**
     * The fallback must be 0L, not 0, because the result is cast to Long and a boxed Integer would
     * fail that cast.
     */
    @Override
    public long getCurrentPosition2() {
        Timber.d("getCurrentPosition()");

        // The position comes from FixedPositionMapper as a Long, corrected when it passes the
        // duration. It is read only while prepared: a player reset on completion has none.
        long position = (Long) getPlayerOptional()
                .filter(mp -> isPrepared())
                .map(FixedPositionMapper.getInstance())
                .orElse(0L);


        Timber.d("    -> " + position);

        return position;
    }

    @Override
    public boolean isPlaying() {
        return (Boolean) getPlayerOptional()
                .map(IsPlayingMapper.getInstance())
                .orElse(false);
    }

    @Override
    public int getMaxVolume() {
        return 100;
    }

    @Override
    public void setSurface(Surface surface, Activity activity) {
        getPlayerOptional()
                .ifPresent(SurfaceAction.create(surface));
    }

    @Override
    public void onStartNoop() {
    }

    @Override
    public void onStopNoop() {
    }

    /**
     * Unlike recreatePlayer, this releases the player without a reset. Once the field is null,
     * every getPlayerOptional caller returns its default until openSource builds a new player.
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

    /**
     * The speed, volume, audio track, subtitle track and encoding setters only log. getSpeed2
     * always returns 1 and getVolume2 always returns 0.
     */
    @Override
    public void setSpeed2(int speed) {
        Timber.i("setSpeed(" + speed + ")");
    }

    @Override
    public int getSpeed2() {
        Timber.i("getSpeed(): 1");
        return 1;
    }

    @Override
    public int getVolume2() {
        Timber.i("getVolume()");
        return 0;
    }

    @Override
    public void setVolume2(int vol) {
        Timber.i("setVolume(" + vol + ")");
    }

    /**
     * super.stop runs first. A playing player gets PlaybackHooks.beforeStop, then stop and reset,
     * and any other player is only reset. Exceptions are logged, and the wake lock is released in
     * every case because the release follows the try.
     */
    @Override
    public void stop() {
        super.stop();
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    PlaybackHooks.beforeStop();
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                } else
                    mediaPlayer.reset();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        if (wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public void setAudioTrack2(int index) {
        Timber.i("setAudioTrack(" + index + ")");
    }

    @Override
    public void setSubtitleTrack(int index) {
        Timber.i("setSpuTrack(" + index + ")");
    }

    @Override
    public long getStreamDuration() {
        return (Integer) getPlayerOptional()
                .filter(IsPlayingPredicateForLength.getInstance())
                .map(LengthMapper.getInstance())
                .orElse(0);
    }

    /**
     * Reads the raw position while playing and returns 0 otherwise. Unlike getCurrentPosition2, it
     * has no prepared check and no correction from FixedPositionMapper.
     */
    @Override
    public long getStreamPosition() {
        return (Integer) getPlayerOptional()
                .filter(IsPlayingPredicateForPosition.getInstance())
                .map(CurrentPositionMapper.getInstance())
                .orElse(0);
    }

    public void seekDirect(long position) {
        getPlayerOptional()
                .ifPresent(SeekToPositionAction.create(position));
    }

    @Override
    public void setSubtitlesEncoding2(String enc) {
        Timber.i("setSubtitlesEncoding(" + enc + ")");
    }

    /**
     * The same empty descriptor that getAudioTrack returns when no track is found.
     */
    @Override
    public Track getEmptyAudioTrack() {
        return new TrackDescriptor();
    }

    @Override
    public Observable<Track> getAudioTracks() {
        Timber.d("getAudioPIDs()");
        Observable<Track> result;

        // TrackInfo exists only from API 16; older devices get Observable.empty() and a log line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            result = queryAudioTracks();
        } else {
            result = Observable.empty();
            Timber.w("Method getAudioPIDs() is only available since Android 16 and upper");
        }

        return result;
    }

    /**
     * With no player this gives an empty Observable. Otherwise TrackListMapper wraps the current
     * player, whose tracks are read at each subscription rather than now.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Observable<Track> queryAudioTracks() {
        return (Observable) getPlayerOptional()
                .filter(HasPlayerPredicate.getInstance())
                .map(TrackListMapper.getInstance())
                .orElse(Observable.empty());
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

    /**
     * Lets the chains above fall to their orElse default once release() has nulled the field.
     */
    private Optional<MediaPlayer> getPlayerOptional() {
        return Optional.ofNullable(mediaPlayer);
    }

    /**
     * API 21 and later report the track the player has selected, API 16 to 20 the first audio
     * track in the list, and older devices an empty descriptor.
     */
    @Override
    public Track getAudioTrack() {
        Timber.d("getAudioPID()");
        Track result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            result = findSelectedAudioTrack();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            result = findAudioTrackLegacy();
        } else {
            result = new TrackDescriptor();
            Timber.w("Method getAudioPID() is only available since Android 16 and upper");
        }

        return result;
    }

    /**
     * pid counts every track, not only audio ones, so for tracks [video, audio] the result has pid
     * 1. The label comes from TrackInfo.toString. No audio track, an empty list or an exception
     * gives the empty descriptor.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Track findAudioTrackLegacy() {
        final TrackDescriptor defaultTrackValue = new TrackDescriptor();

        if (mediaPlayer != null) {
            try {
                int pid = 0;

                MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                for (MediaPlayer.TrackInfo track : trackInfo) {
                    if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                        return new TrackDescriptor(pid, track.toString(), new String[]{track.getLanguage()});
                    }
                    pid++;
                }
                return defaultTrackValue;
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
        return defaultTrackValue;
    }

    /**
     * getSelectedTrack gives -1 when no audio track is selected, and the range check turns that
     * into the empty descriptor. A null entry or an exception gives the same. This path runs only
     * on API 21 and later, so describeTrack always takes its format branch here.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Track findSelectedAudioTrack() {
        TrackDescriptor result = new TrackDescriptor();

        if (mediaPlayer != null) {
            try {
                MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                int idx = mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);

                if (idx < 0 || idx >= trackInfo.length)  {
                    // Return undefined audio track
                    result = new TrackDescriptor();
                } else {
                    MediaPlayer.TrackInfo track = trackInfo[idx];
                    if (track == null) {
                        Timber.w("Track is NULL");
                    } else {
                        result = new TrackDescriptor(idx,
                                describeTrack(track),
                                new String[]{track.getLanguage()});
                    }
                }
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }

        return result;
    }

    @Override
    public Observable<Track> getSubtitleTracks() {
        Timber.d("getSubtitlePIDs()");
        return Observable.empty();
    }

    public TrackDescriptor getFallbackSubtitleTrack() {
        Timber.d("getSubtitlePID()");
        return new EmptySubtitleTrack();
    }
}
