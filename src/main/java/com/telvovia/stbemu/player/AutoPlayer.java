/*
 * Wraps one playback engine at a time behind the BasePlayer interface and swaps in the next engine
 * from PLAYER_NAMES when the active one reports an error or an unsupported format. Engines come
 * from PlayerFactory through nextPlayer, which advances playerIndex. resetPlayerOrder restarts
 * that sequence at the first name and runs on construction and on each playMediaItem.
 * updateStatusSubscription listens to the active engine's status subject, reacts to the switching
 * events and forwards every status to this player's own subject. Nearly every other method
 * delegates to currentPlayer through currentPlayerHolder and returns a default or fallback value
 * when no engine is set.
 */
package com.telvovia.stbemu.player;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.telvovia.stbemu.player.api.MediaItem;
import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.api.PlayerStatus;
import com.telvovia.stbemu.player.api.Track;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

/**
 * An automatic player that switches between different
 * implementations of media player to ensure best compatibility
 * with the current stream.
 */
class AutoPlayer extends BasePlayer {

    /**
     * Engine names in the order they are tried; playerIndex indexes this array, so reordering it
     * changes which engine is tried first, and the first entry is also what ResetPlayerSupplier
     * yields once the list is exhausted.
     */
    static String[] PLAYER_NAMES = {
            "exo",
            "ijk"
    };

    /**
     * The engine every call is forwarded to; it becomes null after release, and from then on the
     * delegating methods return their defaults.
     */
    MediaPlayer2 currentPlayer;
    /**
     * Subscription to currentPlayer's status subject; it is replaced on every engine switch and
     * disposed by resetPlayerOrder, by the switching cases and by deinit.
     */
    Disposable statusSubscription = null;
    /**
     * Position in PLAYER_NAMES of the current engine; -1 means none chosen yet, and because
     * nextPlayer increments before looking up, the first pick is index 0.
     */
    int playerIndex = -1;
    /**
     * Set true by status 13 (preparing) and false by 8 (play start) or when the engines run out;
     * restartChannel replays only while it is true.
     */
    boolean needRestartChannel = false;

    /**
     * Only surfaceChanged does work here, passing the new pixel format to
     * onSubtitlesSurfaceChanged; creation and destruction are just logged.
     */
    private final SurfaceHolder.Callback mSubtitlesSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Timber.d("mSubtitlesSurfaceCallback::surfaceCreated");
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Timber.d("mSubtitlesSurfaceCallback::surfaceChanged");
            onSubtitlesSurfaceChanged(format);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Timber.d("mSubtitlesSurfaceCallback::surfaceDestroyed");
        }
    };
    /**
     * Looks up currentPlayer on each callback instead of capturing it, so a surface that appears
     * after an engine switch reaches the engine active at that moment; with no engine the
     * callbacks only log.
     */
    final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            Timber.d("mSurfaceCallback::surfaceChanged << " + surfaceHolder.getSurface() + "(format: " + format + ", width: " + width + ", height: " + height + ")");
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            Timber.d("mSurfaceCallback::surfaceCreated");
            // The surface is handed to the engine before onSurfaceCreated, so the engine already
            // holds it when it is notified.
            currentPlayerHolder().ifPresent((MediaPlayer2 player) -> {
                player.setSurface(surfaceHolder.getSurface(), getActivity());
                player.onSurfaceCreated();
            });
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            Timber.d("mSurfaceCallback::surfaceDestroyed");
            currentPlayerHolder().ifPresent(SurfaceDestroyedAction.getInstance());
        }
    };

    public AutoPlayer() {
        super();

        Timber.d("Creating auto player");

        // Picks the first engine and subscribes to its statuses, so a new AutoPlayer has an engine
        // before any other call is made.
        resetPlayerOrder();
    }

    /**
     * Advances to the next engine name and builds that engine, passing the outgoing currentPlayer
     * to the factory. With the two names, index 0 gives exo and index 1 gives ijk. At index 2
     * nothing is found, so ResetPlayerSupplier sets playerIndex back to -1, clears
     * needRestartChannel, sends event 14 and yields exo. This method neither assigns currentPlayer
     * nor resubscribes; callers must do both.
     */
    final MediaPlayer2 nextPlayer() {
        Timber.d("nextPlayer()");

        playerIndex++;

        // skip(playerIndex) followed by findFirst yields PLAYER_NAMES[playerIndex], or nothing
        // once the index passes the end; the map step only logs the chosen name.
        final String currentEngineName = Stream
                .of(PLAYER_NAMES)
                .skip(playerIndex)
                .findFirst()
                .map(SelectedPlayerLogger.getInstance())
                .orElseGet(ResetPlayerSupplier.create(this));

        return PlayerFactory
                .getInstance()
                .createPlayer(currentPlayer, PlayerFactory.getEngineType(currentEngineName));
    }

    /**
     * Restarts engine selection from the first name; the old engine is passed to the factory, but
     * it is not stopped or released here.
     */
    private void resetPlayerOrder() {
        Timber.d("resetPlayerOrder()");
        // The previous player's subscription goes first, so its statuses cannot switch the new one.
        if (statusSubscription != null) {
            statusSubscription.dispose();
        }
        // Set to -1 so that the increment in nextPlayer lands on index 0.
        playerIndex = -1;
        currentPlayer = nextPlayer();
        updateStatusSubscription();
    }

    /**
     * Subscribes to the current engine's status subject and wires its errors and completion to
     * this player's own subject through the forwarders. It must run after every change of
     * currentPlayer, or the new engine's events go unhandled and unforwarded. If currentPlayer is
     * null it does nothing, and statusSubscription keeps its last value.
     */
    private void updateStatusSubscription() {
        Timber.d("updateStatusSubscription()");

        if (currentPlayer != null) {
            final PublishSubject<PlayerStatus> ownSubject = getStatusSubject();
            final PublishSubject<PlayerStatus> playerSubject = currentPlayer.getStatusSubject();

            statusSubscription = playerSubject.subscribe(
                    (PlayerStatus status) -> {
                        Timber.d("Got status from player: %s", status);
                        switch (status.getEvent()) {
                            // Error: this subscription is disposed before the switch so the
                            // failing engine's later statuses stop arriving. The status is marked
                            // handled, the next engine is taken and subscribed to, and it is
                            // replayed only if a preparing status came with no play start after
                            // it.
                            case 6:
                                Timber.d("Got error on player " + currentPlayer + ". Switching to the next one.");
                                statusSubscription.dispose();
                                status.setHandled(true);
                                currentPlayer = nextPlayer();
                                updateStatusSubscription();
                                restartChannel();
                                break;
                            case 8:
                                Timber.d("EVENT_PLAY_START: needRestartChannel: false");
                                needRestartChannel = false;
                                break;
                            case 13:
                                Timber.d("EVENT_PREPARING: needRestartChannel: true");
                                needRestartChannel = true;
                                break;
                            // Unsupported format: the same switch as for an error, except that the
                            // new engine is told to play whatever needRestartChannel says. If the
                            // list was exhausted, the reset inside nextPlayer has already sent
                            // event 14 and the first engine is chosen again.
                            case 14:
                            case 15:
                            case 16:
                                Timber.d("Format not supported. Switching to the next player.");
                                statusSubscription.dispose();
                                status.setHandled(true);
                                currentPlayer = nextPlayer();
                                updateStatusSubscription();
                                currentPlayer.play();
                                break;
                            default:
                                break;
                        }
                        // Every status is forwarded to this player's own subject after handling,
                        // including the ones that caused a switch.
                        ownSubject.onNext(status);
                    },
                    StatusErrorForwarder.create(ownSubject),
                    StatusCompleteForwarder.create(ownSubject)
            );
        }
    }

    /**
     * Called after an error switch; when the flag is clear, for example after the engine list
     * wrapped, the new engine stays idle until something else calls play.
     */
    final void restartChannel() {
        if (needRestartChannel) {
            Timber.d("Restarting channel");

            if (currentPlayer != null) {
                currentPlayer.play();
            }
        }
    }

    @Override
    public void pause() {
        if(currentPlayer != null) {
            currentPlayer.pause();
        }
    }

    @Override
    public void play() {
        if(currentPlayer != null) {
            currentPlayer.play();
        }
    }

    /**
     * The base stop runs first and then the engine is stopped; the engine object itself is kept,
     * unlike in release.
     */
    @Override
    public void stop() {
        super.stop();

        currentPlayerHolder().ifPresent(MediaPlayer2::stop);
    }

    @Override
    public void resume() {
        currentPlayerHolder().ifPresent(MediaPlayer2::resume);
    }

    @Override
    public void seekTo(long position) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.seekTo(position));
    }

    /**
     * Getters like this one return 0, false, an empty string or null when no engine is set, for
     * example after release.
     */
    @Override
    public long getPosition() {
        return currentPlayerHolder()
                .map(MediaPlayer2::getPosition)
                .orElse(0L);
    }

    @Override
    public long getDuration() {
        return currentPlayerHolder()
                .map(DurationGetterFunction.getInstance())
                .orElse(0L);
    }

    @Override
    public boolean isPlaying() {
        return currentPlayerHolder()
                .map(IsPlayingGetterFunction.getInstance())
                .orElse(false);
    }

    @Override
    public int getVolume() {
        return currentPlayerHolder()
                .map(VolumeGetterFunction.getInstance())
                .orElse(0);
    }

    @Override
    public void setSurface(Surface surface, Activity activity) {
        currentPlayerHolder().ifPresent(SurfaceSetterAction.create(surface, activity));
    }

    @Override
    public void toggleFullScreen() {
        currentPlayerHolder().ifPresent(FullScreenToggleAction.getInstance());
    }

    @Override
    public void toggleAspectRatio() {
        currentPlayerHolder().ifPresent(RatioToggleAction.getInstance());
    }

    /**
     * Releases the engine and clears currentPlayer, so later delegating calls do nothing until
     * playMediaItem builds a new engine through resetPlayerOrder; the status subscription is left
     * as it is.
     */
    @Override
    public void release() {
        currentPlayerHolder().ifPresent(ReleasePlayerAction.create(this));
    }

    @Override
    public void setVolume(int volume) {
        currentPlayerHolder().ifPresent(VolumeSetterAction.create(volume));
    }

    @Override
    public int getAudioPid() {
        return currentPlayerHolder().map(MediaPlayer2::getAudioPid).orElse(0);
    }

    @Override
    public int getSubtitlePid() {
        return currentPlayerHolder().map(MediaPlayer2::getSubtitlePid).orElse(0);
    }

    @Override
    public void setAudioPid(int pid) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setAudioPid(pid));
    }

    @Override
    public void setSubtitlePid(int pid) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setSubtitlePid(pid));
    }

    @Override
    public void setPlaybackSpeed(int speed) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setPlaybackSpeed(speed));
    }

    @Override
    public long getBufferedDuration() {
        return currentPlayerHolder().map(MediaPlayer2::getBufferedDuration).orElse(0L);
    }

    @Override
    public long getBitrate() {
        return currentPlayerHolder().map(MediaPlayer2::getBitrate).orElse(0L);
    }

    @Override
    public void setUrl(String url) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setUrl(url));
    }

    /**
     * Stops listening before stopping the engine, so statuses raised while it shuts down are
     * neither acted on nor forwarded; unlike release, currentPlayer stays set.
     */
    @Override
    public void deinit() {
        Timber.e("deinit");
        super.deinit();

        if (statusSubscription != null) {
            statusSubscription.dispose();
        }

        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> {
            player.stop();
            player.deinit();
        });
    }

    @Override
    public MediaItem getMediaItem() {
        return currentPlayerHolder()
                .map(MediaPlayer2::getMediaItem)
                .orElseGet(MediaItemFallback.getInstance());
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setMediaItem(mediaItem));
    }

    @Override
    public SurfaceView getSurfaceView() {
        return currentPlayerHolder().map(MediaPlayer2::getSurfaceView).orElse(null);
    }

    @Override
    public String getPlayerName() {
        return currentPlayerHolder().map(MediaPlayer2::getPlayerName).orElse("");
    }

    @Override
    public boolean isPrepared() {
        return currentPlayerHolder().map(MediaPlayer2::isPrepared).orElse(false);
    }

    /**
     * Every new item restarts at the first engine, so a fallback chosen for the previous stream is
     * not reused; the reset comes first so that the freshly built engine is the one that receives
     * the item.
     */
    @Override
    public void playMediaItem(MediaItem mediaItem) {
        resetPlayerOrder();
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.playMediaItem(mediaItem));
    }

    /**
     * Returns false when there is no engine, the same value as a failed open.
     */
    @Override
    public boolean open(String source, boolean play, String options) {
        return currentPlayerHolder().map((MediaPlayer2 player) -> player.open(source, play, options)).orElse(false);
    }

    @Override
    public boolean isFullScreen() {
        boolean fullScreen = currentPlayerHolder().map(MediaPlayer2::isFullScreen).orElse(false);
        Timber.d("isFullScreen() -> " + currentPlayerHolder() + " => " + fullScreen);

        return fullScreen;
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setFullScreen(fullScreen));
    }

    @Override
    public void setViewport(int x, int y, int width, int height) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setViewport(x, y, width, height));
    }

    @Override
    public void setSubtitlesViewport(int x, int y, int width, int height) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setSubtitlesViewport(x, y, width, height));
    }

    @Override
    public void bringToFront() {
        currentPlayerHolder().ifPresent(MediaPlayer2::bringToFront);
    }

    @Override
    public void sendToBack() {
        currentPlayerHolder().ifPresent(MediaPlayer2::sendToBack);
    }

    /**
     * False after release, since currentPlayer is null then.
     */
    @Override
    public boolean isInitialized() {
        return currentPlayer != null && currentPlayer.isInitialized();
    }

    @Override
    public void setSubtitlesEnabled(boolean enabled) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setSubtitlesEnabled(enabled));
    }

    @Override
    public void setAudioTrack(int index) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setAudioTrack(index));
    }

    @Override
    public void setSubtitleTrack(int index) {
        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setSubtitleTrack(index));
    }

    @Override
    public long getStartTime() {
        return currentPlayer != null ? currentPlayer.getStartTime() : 0L;
    }

    @Override
    public Track getAudioTrack() {
        return currentPlayerHolder()
                .map(MediaPlayer2::getAudioTrack)
                .orElseGet(AudioTrackFallback.getInstance());
    }

    /**
     * Each track from the engine is passed through AudioTrackMapper; with no engine the fallback
     * supplies the observable instead.
     */
    @Override
    public Observable<Track> getAudioTracks() {
        return currentPlayerHolder()
                .map((MediaPlayer2 player) -> player.getAudioTracks().map(AudioTrackMapper.getInstance()))
                .orElseGet(AudioTracksFallback.getInstance());
    }

    @Override
    public Track getSubtitleTrack() {
        return currentPlayerHolder()
                .map(MediaPlayer2::getSubtitleTrack)
                .orElseGet(SubtitleTrackFallback.getInstance());
    }

    @Override
    public Observable<Track> getSubtitleTracks() {
        return currentPlayerHolder()
                .map((MediaPlayer2 player) -> player.getSubtitleTracks().map(SubtitleTrackMapper.getInstance()))
                .orElseGet(SubtitleTracksFallback.getInstance());
    }

    @Override
    public Track getVideoTrack() {
        return currentPlayerHolder()
                .map(MediaPlayer2::getVideoTrack)
                .orElseGet(VideoTrackFallback.getInstance());
    }

    /**
     * Wraps currentPlayer at call time, so the delegates always act on the engine current at that
     * moment, including one swapped in by a status event.
     */
    final Optional<MediaPlayer2> currentPlayerHolder() {
        return Optional.ofNullable(currentPlayer);
    }

    /**
     * A null holder is ignored. detachSurface removes the same instance, which works because
     * mSurfaceCallback is a single final field.
     */
    @Override
    protected void attachSurface(SurfaceHolder surfaceHolder) {
        Optional
                .ofNullable(surfaceHolder)
                .ifPresent((SurfaceHolder holder) -> holder.addCallback(mSurfaceCallback));
    }

    @Override
    protected void detachSurface(SurfaceHolder surfaceHolder) {
        Optional
                .ofNullable(surfaceHolder)
                .ifPresent((SurfaceHolder holder) -> holder.removeCallback(mSurfaceCallback));
    }

    @Override
    public void setAspectRatio(int ratio) {
        Timber.d("setAspectRatio(" + ratio + ")");

        currentPlayerHolder().ifPresent((MediaPlayer2 player) -> player.setAspectRatio(ratio));
    }

    @Override
    public int getVideoWidth() {
        return currentPlayerHolder()
                .map(MediaPlayer2::getVideoWidth)
                .orElse(0);
    }

    @Override
    public int getVideoHeight() {
        return currentPlayerHolder()
                .map(MediaPlayer2::getVideoHeight)
                .orElse(0);
    }
}
