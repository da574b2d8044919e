package com.telvovia.stbemu.player;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import b.b.b.b_2;
import b.b.h_2;
import com.b.a.d_2;
import com.b.a.e_2;
import com.telvovia.stbemu.player.api.MediaItem;
import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.api.PlayerStatus;
import com.telvovia.stbemu.player.api.Track;
import g.a.a_2;

/**
 * An automatic player that switches between different
 * implementations of media player to ensure best compatibility
 * with the current stream.
 */
class AutoPlayer extends BasePlayer {

    /**
     * Engine names in the order they are tried; playerIndex indexes into this array.
     */
    static String[] PLAYER_NAMES = {
            "exo",
            "ijk"
    };

    MediaPlayer2 currentPlayer;
    b_2 statusSubscription = null;
    /**
     * -1 means no engine chosen yet; nextPlayer increments before reading, so its first call uses
     * index 0 ("exo").
     */
    int playerIndex = -1;
    /**
     * Set true by status 13 (preparing) and false by 8 (play start) or when the engines run out;
     * restartChannel replays only while it is true.
     */
    boolean needRestartChannel = false;

    private final SurfaceHolder.Callback mSubtitlesSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            a_2.a("mSubtitlesSurfaceCallback::surfaceCreated", new Object[0]);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            a_2.a("mSubtitlesSurfaceCallback::surfaceChanged", new Object[0]);
            onSubtitlesSurfaceChanged(format);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            a_2.a("mSubtitlesSurfaceCallback::surfaceDestroyed", new Object[0]);
        }
    };
    final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            a_2.a("mSurfaceCallback::surfaceChanged << " + surfaceHolder.getSurface() + "(format: " + format + ", width: " + width + ", height: " + height + ")", new Object[0]);
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            a_2.a("mSurfaceCallback::surfaceCreated", new Object[0]);
            // The surface is handed over before onSurfaceCreated, so the engine already has it
            // when notified.
            currentPlayerHolder().a((MediaPlayer2 player) -> {
                player.setSurface(surfaceHolder.getSurface(), getActivity());
                player.onSurfaceCreated();
            });
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            a_2.a("mSurfaceCallback::surfaceDestroyed", new Object[0]);
            currentPlayerHolder().a(SurfaceDestroyedAction.getInstance());
        }
    };

    public AutoPlayer() {
        super();

        a_2.a("Creating auto player", new Object[0]);

        resetPlayerOrder();
    }

    /**
     * Moves to the following engine in PLAYER_NAMES and builds a player for it.
     * ResetPlayerSupplier provides the name used when the order starts over.
     */
    final MediaPlayer2 nextPlayer() {
        a_2.a("nextPlayer()", new Object[0]);

        playerIndex++;

        final String currentEngineName = e_2
                .a(PLAYER_NAMES)
                .b(playerIndex)
                .d()
                .a(SelectedPlayerLogger.getInstance())
                .a(ResetPlayerSupplier.create(this));

        // The outgoing player is passed to the factory together with the new engine type.
        return PlayerFactory
                .getInstance()
                .createPlayer(currentPlayer, PlayerFactory.getEngineType(currentEngineName));
    }

    /**
     * Starts the engine order again from the first name. Used on construction and for every new
     * media item.
     */
    private void resetPlayerOrder() {
        a_2.a("resetPlayerOrder()", new Object[0]);
        // The previous player's subscription goes first, so its statuses cannot switch the new one.
        if (statusSubscription != null) {
            statusSubscription.a();
        }
        // Must come before nextPlayer, whose increment turns -1 into index 0.
        playerIndex = -1;
        currentPlayer = nextPlayer();
        // Statuses are read from the current player's own subject, so the subscription is made
        // after that player is chosen.
        updateStatusSubscription();
    }

    /**
     * Reacts to the current player's statuses and switches engines on error or unsupported format.
     * With no player, nothing is subscribed.
     */
    private void updateStatusSubscription() {
        a_2.a("updateStatusSubscription()", new Object[0]);

        if (currentPlayer != null) {
            final b.b.h.a_2<PlayerStatus> tempSubject = getStatusSubject();
            final b.b.h.a_2<PlayerStatus> playerSubject = currentPlayer.getStatusSubject();

            statusSubscription = playerSubject.a(
                    (PlayerStatus status) -> {
                        a_2.a("Got status from player: %s", status);
                        // Codes follow the log texts below: 6 error, 8 play start, 13 preparing,
                        // 14-16 format not supported.
                        switch (status.getEvent()) {
                            case 6:
                                a_2.a("Got error on player " + currentPlayer + ". Switching to the next one.", new Object[0]);
                                // Drops the failing player's subscription before switching, so its
                                // later statuses cannot trigger another switch.
                                statusSubscription.a();
                                status.setHandled(true);
                                currentPlayer = nextPlayer();
                                updateStatusSubscription();
                                // Replays only if the failure came between preparing and play
                                // start.
                                restartChannel();
                                break;
                            case 8:
                                a_2.a("EVENT_PLAY_START: needRestartChannel: false", new Object[0]);
                                needRestartChannel = false;
                                break;
                            case 13:
                                a_2.a("EVENT_PREPARING: needRestartChannel: true", new Object[0]);
                                needRestartChannel = true;
                                break;
                            case 14:
                            case 15:
                            case 16:
                                a_2.a("Format not supported. Switching to the next player.", new Object[0]);
                                statusSubscription.a();
                                status.setHandled(true);
                                currentPlayer = nextPlayer();
                                updateStatusSubscription();
                                // Unlike the error case, this plays the new engine right away,
                                // whatever needRestartChannel holds.
                                currentPlayer.play();
                                break;
                            default:
                                break;
                        }
                        // Every status is forwarded to this player's own subject after handling,
                        // including the ones that caused a switch.
                        tempSubject.a_(status);
                    },
                    StatusErrorForwarder.create(tempSubject),
                    StatusCompleteForwarder.create(tempSubject)
            );
        }
    }

    /**
     * Does nothing unless the last status seen was 13 (preparing) with no 8 (play start) after it.
     */
    final void restartChannel() {
        if (needRestartChannel) {
            a_2.a("Restarting channel", new Object[0]);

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

    @Override
    public void stop() {
        // Base stop runs first, then the current player is stopped.
        super.stop();

        currentPlayerHolder().a(MediaPlayer2::stop);
    }

    @Override
    public void resume() {
        currentPlayerHolder().a(MediaPlayer2::resume);
    }

    @Override
    public void seekTo(long position) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.seekTo(position));
    }

    @Override
    public long getPosition() {
        return currentPlayerHolder()
                .a(MediaPlayer2::getPosition)
                .c((long) 0);
    }

    @Override
    public long getDuration() {
        return currentPlayerHolder()
                .a(LongGetterFunction.getInstance())
                .c((long) 0);
    }

    @Override
    public boolean isPlaying() {
        return currentPlayerHolder()
                .a(BooleanGetterFunction.getInstance())
                .c(false);
    }

    @Override
    public int getVolume() {
        return currentPlayerHolder()
                .a(IntGetterFunction.getInstance())
                .c(0);
    }

    @Override
    public void setSurface(Surface surface, Activity activity) {
        currentPlayerHolder().a(SurfaceSetterAction.create(surface, activity));
    }

    @Override
    public void toggleFullScreen() {
        currentPlayerHolder().a(FullScreenToggleAction.getInstance());
    }

    @Override
    public void toggleAspectRatio() {
        currentPlayerHolder().a(RatioToggleAction.getInstance());
    }

    @Override
    public void release() {
        currentPlayerHolder().a(ReleasePlayerAction.create(this));
    }

    @Override
    public void setVolume(int volume) {
        currentPlayerHolder().a(IntSetterAction.create(volume));
    }

    @Override
    public int getAudioPid() {
        return currentPlayerHolder().a(MediaPlayer2::getAudioPid).c(0);
    }

    @Override
    public int getSubtitlePid() {
        return currentPlayerHolder().a(MediaPlayer2::getSubtitlePid).c(0);
    }

    @Override
    public void setAudioPid(int pid) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.setAudioPid(pid));
    }

    @Override
    public void setSubtitlePid(int pid) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.setSubtitlePid(pid));
    }

    @Override
    public void setPlaybackSpeed(int speed) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.setPlaybackSpeed(speed));
    }

    @Override
    public long getBufferedDuration() {
        return currentPlayerHolder().a(MediaPlayer2::getBufferedDuration).c(0L);
    }

    @Override
    public long getBitrate() {
        return currentPlayerHolder().a(MediaPlayer2::getBitrate).c(0L);
    }

    @Override
    public void setUrl(String url) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.setUrl(url));
    }

    @Override
    public void deinit() {
        a_2.d("deinit");
        super.deinit();

        // Dropped before stopping, so statuses raised by stop or deinit cannot trigger a switch to
        // another engine.
        if (statusSubscription != null) {
            statusSubscription.a();
        }

        currentPlayerHolder().a((MediaPlayer2 player) -> {
            player.stop();
            player.deinit();
        });
    }

    @Override
    public MediaItem getMediaItem() {
        return currentPlayerHolder()
                .a(MediaPlayer2::getMediaItem)
                .a(MediaItemFallback.getInstance());
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.setMediaItem(mediaItem));
    }

    @Override
    public SurfaceView getSurfaceView() {
        return currentPlayerHolder().a(MediaPlayer2::getSurfaceView).c(null);
    }

    @Override
    public String getPlayerName() {
        return currentPlayerHolder().a(MediaPlayer2::getPlayerName).c("");
    }

    @Override
    public boolean isPrepared() {
        return currentPlayerHolder().a((com.b.a.a.c_2<MediaPlayer2, Boolean>) MediaPlayer2::isPrepared).c(false);
    }

    @Override
    public void playMediaItem(MediaItem mediaItem) {
        // Each new item starts over from the first engine, whichever one the previous item ended
        // up on.
        resetPlayerOrder();
        currentPlayerHolder().a((MediaPlayer2 player) -> player.playMediaItem(mediaItem));
    }

    @Override
    public boolean open(String source, boolean flag, String options) {
        return currentPlayerHolder().a((com.b.a.a.c_2<MediaPlayer2, Boolean>) (MediaPlayer2 player) -> player.open(source, flag, options)).c(false);
    }

    @Override
    public boolean isFullScreen() {
        boolean fullScreen = currentPlayerHolder().a((com.b.a.a.c_2<MediaPlayer2, Boolean>) MediaPlayer2::isFullScreen).c(false);
        a_2.a("isFullScreen() -> " + currentPlayerHolder() + " => " + fullScreen, new Object[0]);

        return fullScreen;
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.setFullScreen(fullScreen));
    }

    @Override
    public void setViewport(int x, int y, int width, int height) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.setViewport(x, y, width, height));
    }

    @Override
    public void setSubtitlesViewport(int x, int y, int width, int height) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.setSubtitlesViewport(x, y, width, height));
    }

    @Override
    public void bringToFront() {
        currentPlayerHolder().a(MediaPlayer2::bringToFront);
    }

    @Override
    public void sendToBack() {
        currentPlayerHolder().a(MediaPlayer2::sendToBack);
    }

    /**
     * False when there is no player, for example after release has cleared currentPlayer.
     */
    @Override
    public boolean isInitialized() {
        return currentPlayer != null && currentPlayer.isInitialized();
    }

    @Override
    public void setSubtitlesEnabled(boolean enabled) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.setSubtitlesEnabled(enabled));
    }

    @Override
    public void setAudioTrack(int index) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.setAudioTrack(index));
    }

    @Override
    public void setSubtitleTrack(int index) {
        currentPlayerHolder().a((MediaPlayer2 player) -> player.setSubtitleTrack(index));
    }

    @Override
    public long getStartTime() {
        // Without a player this returns 0.
        return currentPlayer != null ? currentPlayer.getStartTime() : 0L;
    }

    @Override
    public Track getAudioTrack() {
        return currentPlayerHolder()
                .a(MediaPlayer2::getAudioTrack)
                .a(AudioTrackFallback.getInstance());
    }

    @Override
    public h_2<Track> getAudioTracks() {
        return currentPlayerHolder()
                .a((MediaPlayer2 player) -> player.getAudioTracks().b(AudioTrackMapper.getInstance()))
                .a(AudioTracksFallback.getInstance());
    }

    @Override
    public Track getSubtitleTrack() {
        return currentPlayerHolder()
                .a(MediaPlayer2::getSubtitleTrack)
                .a(SubtitleTrackFallback.getInstance());
    }

    @Override
    public h_2<Track> getSubtitleTracks() {
        return currentPlayerHolder()
                .a((MediaPlayer2 player) -> player.getSubtitleTracks().b(SubtitleTrackMapper.getInstance()))
                .a(SubtitleTracksFallback.getInstance());
    }

    @Override
    public Track getVideoTrack() {
        return currentPlayerHolder()
                .a(MediaPlayer2::getVideoTrack)
                .a(VideoTrackFallback.getInstance());
    }

    final d_2<MediaPlayer2> currentPlayerHolder() {
        return d_2.b(currentPlayer);
    }

    @Override
    protected void attachSurface(SurfaceHolder surfaceHolder) {
        d_2
                .b(surfaceHolder)
                .a((SurfaceHolder holder) -> holder.addCallback(mSurfaceCallback));
    }

    @Override
    protected void detachSurface(SurfaceHolder surfaceHolder) {
        d_2
                .b(surfaceHolder)
                .a((SurfaceHolder holder) -> holder.removeCallback(mSurfaceCallback));
    }

    @Override
    public void setAspectRatio(int ratio) {
        a_2.a("setAspectRatio(" + ratio + ")", new Object[0]);

        currentPlayerHolder().a((MediaPlayer2 player) -> player.setAspectRatio(ratio));
    }

    @Override
    public int getVideoWidth() {
        return currentPlayerHolder()
                .a(MediaPlayer2::getVideoWidth)
                .c(0);
    }

    @Override
    public int getVideoHeight() {
        return currentPlayerHolder()
                .a(MediaPlayer2::getVideoHeight)
                .c(0);
    }
}
