/*
 * Gives engines the state they share: the media item, the prepared flag, the display settings, the
 * video info and the surface. It maps MediaPlayer2 calls onto overridable hooks, whose defaults do
 * nothing or return fixed values. init takes the activity and the surface from the PlayerManager
 * held by AppComponent and creates the wake lock. On the first call after construction or after
 * deinit, init also runs attachSurface and then onStartNoop; deinit reverses those two steps, so
 * the calls must alternate. Engines report changes through setState, which updates the prepared
 * flag before it publishes a PlayerStatus. The display calls change DisplaySettings and lay out
 * the SurfaceView again on the UI thread.
 */
package com.telvovia.stbemu.player;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.player.api.MediaItem;
import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.api.PlayerStatus;
import com.telvovia.stbemu.player.api.Track;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.player.model.VideoInfo;

import io.reactivex.subjects.PublishSubject;
import java.io.FileInputStream;
import java.util.List;
import timber.log.Timber;

/**
 * The base of the player engines. The public MediaPlayer2 calls go to the engine's "2" hooks
 * (play to openSource, resume to start2, ...); statuses are sent through the status subject.
 */
public abstract class BasePlayer implements MediaPlayer2 {
    /** The aspect ratio modes in the order toggleAspectRatio steps through them. */
    private static final int[] ASPECT_RATIOS = {0, 11, 12, 13, 14, 15, 101, 102, 103, 104, 105, 106,
            201, 202, 203, 204, 301, 302, 303};

    /**
     * Created by the first init and kept through later init calls; this class only creates the
     * lock and never acquires or releases it.
     */
    protected PowerManager.WakeLock wakeLock;
    /**
     * Set by engines; stop puts it back to 0, and getDuration2 returns it by default.
     */
    protected int duration;
    protected final DisplaySettings displaySettings = new DisplaySettings();
    /**
     * getStartTime reports its startTime, which stays 0 until something calls reset.
     */
    protected final PlaybackWatchdog playbackWatchdog = new PlaybackWatchdog();
    protected boolean isLocalFile;
    protected FileInputStream localFileStream;
    /**
     * Read again on every init and may be null; when it is, getContext falls back to the app
     * context and the surface layout and z-order calls do nothing.
     */
    protected Activity activity;
    protected SurfaceHolder surfaceHolder;

    /**
     * Null when the manager has no surface view; surfaceHolder is then null too.
     */
    private SurfaceView surfaceView;
    /**
     * Made once for each player and never replaced, so subscribers keep getting statuses across
     * init and deinit; a late subscriber gets no earlier statuses.
     */
    private final PublishSubject<PlayerStatus> statusSubject = PlayerFactory.getInstance().createStatusSubject();
    private final VideoInfo videoInfo = new VideoInfo();
    /**
     * Never null, because setMediaItem swaps null for an item with no URL, so getUrl can call
     * Optional methods on it directly.
     */
    private MediaItem mediaItem = new MediaItem(null, null);
    /**
     * Makes attachSurface with onStartNoop, and detachSurface with onStopNoop, run once per cycle
     * however often init or deinit is called.
     */
    private boolean initialized;
    /**
     * Changed only by setState and stop.
     */
    private boolean prepared;

    /**
     * Takes the screen and the video surface from the player manager. The wake lock is made once.
     */
    public void init() {
        // Read on every init, even one that is not the first, so a recreated activity and its
        // surface view replace the old ones.
        PlayerManager manager = AppComponent.getInstance().getPlayerManager();
        activity = manager.getActivity();
        surfaceView = manager.getSurfaceView();
        surfaceHolder = surfaceView != null ? surfaceView.getHolder() : null;

        // getContext can already return the activity just read.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "stbemu:player");
        }

        // The surface holder just read is attached here, and it may be null.
        if (!initialized) {
            initialized = true;
            attachSurface(surfaceHolder);
            onStartNoop();
        }
    }

    @Override
    public void deinit() {
        // detachSurface gets the holder that the last init read.
        if (initialized) {
            initialized = false;
            detachSurface(surfaceHolder);
            onStopNoop();
        }
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    void setState(int state) {
        // Example: setState(8) marks the player prepared and publishes 8; setState(5) clears the
        // flag; setState(3) publishes 3 and leaves the flag as it was.
        if (state == 8) {
            prepared = true;
        } else if (state == 1 || state == 5 || state == 6 || state == 13) {
            prepared = false;
        }
        // The flag changes first, so a subscriber that calls isPrepared while handling the event,
        // on the same thread, sees the new value.
        sendEvent(state);
    }

    void sendEvent(int event) {
        statusSubject.onNext(new PlayerStatus(event));
    }

    @Override
    public PublishSubject<PlayerStatus> getStatusSubject() {
        return statusSubject;
    }

    public Context getContext() {
        // Falls back to the context held by AppComponent when no activity has been set.
        return activity != null ? activity : AppComponent.getInstance().getContext();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Example: what = 100 (MEDIA_ERROR_SERVER_DIED) gives "media server died (100)", what = 1
     * (MEDIA_ERROR_UNKNOWN) gives "unknown error (1)", and a code not listed, such as 5, gives
     * "error 5".
     */
    static String describeError(MediaPlayer mp, int what) {
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                return "unknown error (" + what + ")";
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                return "media server died (" + what + ")";
            default:
                return "error " + what;
        }
    }

    // Media

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem != null ? mediaItem : new MediaItem(null, null);
    }

    public MediaItem getMediaInfo() {
        return getMediaItem();
    }

    public String getUrl() {
        // Gives an empty string, not null, when the item has no URL.
        return getMediaInfo().getUrl().orElse("");
    }

    @Override
    public void setUrl(String url) {
        // The new item has no start position, so any start position set earlier is dropped.
        setMediaItem(new MediaItem(url, null));
    }

    @Override
    public boolean open(String source, boolean play, String options) {
        // Only stores the source when play is false. The method returns true in every case.
        setUrl(source);
        if (play) {
            play();
        }
        return true;
    }

    @Override
    public void playMediaItem(MediaItem mediaItem) {
        // The item is set before play so that openSource sees the new URL and start position.
        setMediaItem(mediaItem);
        play();
    }

    @Override
    public String getPlayerName() {
        // Each subclass reports its own simple class name unless it overrides this.
        return getClass().getSimpleName();
    }

    // Playback

    @Override
    public void play() {
        // The default openSource is empty, so playback starts only in engines that override it.
        openSource();
    }

    @Override
    public void resume() {
        start2();
    }

    @Override
    public void stop() {
        // Only clears local state; the base neither halts an engine nor publishes a status here.
        prepared = false;
        duration = 0;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public long getStartTime() {
        return playbackWatchdog.getStartTime();
    }

    @Override
    public long getDuration() {
        return getDuration2();
    }

    @Override
    public long getPosition() {
        return getCurrentPosition2();
    }

    @Override
    public int getVolume() {
        return getVolume2();
    }

    @Override
    public void setVolume(int volume) {
        setVolume2(volume);
    }

    @Override
    public void setPlaybackSpeed(int speed) {
        setSpeed2(speed);
    }

    @Override
    public long getBufferedDuration() {
        // The base reports no buffered data and no bitrate; an engine has to override these to
        // give real values.
        return 0;
    }

    @Override
    public long getBitrate() {
        return 0;
    }

    // Tracks

    @Override
    public int getAudioPid() {
        // getAudioTrack comes from the engine; an undefined TrackDescriptor gives -1 here.
        return getAudioTrack().getId();
    }

    @Override
    public int getSubtitlePid() {
        return getSubtitleTrack().getId();
    }

    @Override
    public void setAudioPid(int pid) {
        // The pid goes straight on as a track index; TrackDescriptor uses a track's index as its
        // pid.
        setAudioTrack(pid);
    }

    @Override
    public void setSubtitlePid(int pid) {
        setSubtitleTrack(pid);
    }

    @Override
    public void setAudioTrack(int index) {
        setAudioTrack2(index);
    }

    @Override
    public void setSubtitlesEnabled(boolean enabled) {
        Timber.d("setSubtitlesEnabled(" + enabled + ")");
    }

    @Override
    public Track getVideoTrack() {
        // A new undefined track (pid -1) on every call unless an engine overrides it.
        return new TrackDescriptor();
    }

    void onObtainTracks(Track track, int index, List tracks) {
        Timber.d("Tracks for " + track + " at " + index + ": " + tracks);
    }

    // Video and surface

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * setAspectRatio calls this after it changes the mode, so an engine can override this to react
     * to the change.
     */
    void notifyVideoInfoChanged() {
        Timber.d("Video info changed: " + videoInfo);
    }

    @Override
    public int getVideoWidth() {
        // The base never writes the size into videoInfo, so width and height come from whatever an
        // engine stores there.
        return videoInfo.getWidth();
    }

    @Override
    public int getVideoHeight() {
        return videoInfo.getHeight();
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void onSurfaceCreated() {
        Timber.d("onSurfaceCreated()");
    }

    void onSubtitlesSurfaceChanged(int format) {
        Timber.d("onSubtitlesSurfaceChanged(" + format + ")");
    }

    /**
     * init calls this with the holder it just read, which can be null.
     */
    protected void attachSurface(SurfaceHolder surfaceHolder) {
    }

    protected void detachSurface(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setAspectRatio(int ratio) {
        // Stored both in displaySettings, which toggleAspectRatio reads, and in videoInfo.
        displaySettings.displayMode = ratio;
        videoInfo.setDisplayMode(ratio);
        notifyVideoInfoChanged();
    }

    @Override
    public void toggleAspectRatio() {
        // Example: mode 15 sits at index 5, so the next mode is 101; mode 303 wraps round to 0,
        // and a mode not in the list, such as 7, also goes to 0.
        int next = 0;
        for (int i = 0; i < ASPECT_RATIOS.length; i++) {
            if (ASPECT_RATIOS[i] == displaySettings.displayMode) {
                next = ASPECT_RATIOS[(i + 1) % ASPECT_RATIOS.length];
            }
        }
        setAspectRatio(next);
    }

    @Override
    public boolean isFullScreen() {
        return displaySettings.fullScreen;
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        // The surface is laid out again even when the value has not changed.
        displaySettings.fullScreen = fullScreen;
        layoutSurface();
    }

    @Override
    public void toggleFullScreen() {
        setFullScreen(!isFullScreen());
    }

    @Override
    public void setViewport(int x, int y, int width, int height) {
        // Held as x, y, width, height; layoutSurface uses width and height as the size and x and y
        // as the left and top margins.
        displaySettings.viewport = new int[]{x, y, width, height};
        // Leaving full screen applies the new viewport at once.
        setFullScreen(false);
    }

    @Override
    public void setSubtitlesViewport(int x, int y, int width, int height) {
        Timber.d("setSubtitlesViewport(" + x + ", " + y + ", " + width + ", " + height + ")");
    }

    @Override
    public void bringToFront() {
        setZOrderOnTop(true);
    }

    @Override
    public void sendToBack() {
        setZOrderOnTop(false);
    }

    private void setZOrderOnTop(boolean onTop) {
        if (surfaceView != null && activity != null) {
            // View changes have to run on the UI thread, so the change is posted to the activity.
            activity.runOnUiThread(() -> surfaceView.setZOrderOnTop(onTop));
        }
    }

    /**
     * Full screen fills the parent; otherwise the surface takes the viewport.
     */
    private void layoutSurface() {
        if (surfaceView == null || activity == null) {
            return;
        }
        int[] viewport = displaySettings.viewport;
        // Example: a viewport of {100, 50, 640, 360} outside full screen gives a 640 by 360 view
        // with margins of 100 left and 50 top; full screen, or a null viewport, gives MATCH_PARENT
        // both ways.
        FrameLayout.LayoutParams params = displaySettings.fullScreen || viewport == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new FrameLayout.LayoutParams(viewport[2], viewport[3]);
        if (!displaySettings.fullScreen && viewport != null) {
            params.leftMargin = viewport[0];
            params.topMargin = viewport[1];
        }
        activity.runOnUiThread(() -> surfaceView.setLayoutParams(params));
    }

    // Engine hooks

    public void start2() {
    }

    public void openSource() {
    }

    public long getDuration2() {
        return duration;
    }

    public long getCurrentPosition2() {
        return 0;
    }

    public void setSpeed2(int speed) {
    }

    public int getSpeed2() {
        return 1;
    }

    public int getVolume2() {
        return 0;
    }

    public void setVolume2(int volume) {
    }

    public void setAudioTrack2(int index) {
    }

    public void setSubtitlesEncoding2(String encoding) {
    }

    public long getStreamDuration() {
        return getDuration2();
    }

    public long getStreamPosition() {
        return getCurrentPosition2();
    }

    public int getMaxVolume() {
        // Top of the volume range by default; getVolume2 returns 0 by default.
        return 100;
    }

    public boolean isSeekable() {
        return true;
    }

    public void onStartNoop() {
    }

    public void onStopNoop() {
    }

    public Track getEmptyAudioTrack() {
        return new TrackDescriptor();
    }

    /**
     * How the video is shown: the aspect ratio mode, full screen or in a viewport.
     */
    static class DisplaySettings {
        /**
         * Read from the saved settings once, when the player is built, so a later settings change
         * does not reach an existing player.
         */
        int displayMode = AppComponent.getInstance().getSettingsRow().getAspectRatio();
        /**
         * Players start in full screen, so layoutSurface fills the parent until setViewport is
         * called.
         */
        boolean fullScreen = true;
        /**
         * Null until setViewport is called; layoutSurface then fills the parent.
         */
        int[] viewport;

        int getDisplayMode() {
            return displayMode;
        }
    }

    /**
     * Remembers when playback last started.
     */
    static class PlaybackWatchdog {
        private long startTime;

        void reset() {
            // Milliseconds since the epoch, as System.currentTimeMillis gives.
            startTime = System.currentTimeMillis();
        }

        long getStartTime() {
            return startTime;
        }
    }
}
