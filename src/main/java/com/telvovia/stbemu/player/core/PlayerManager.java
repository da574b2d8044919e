package com.telvovia.stbemu.player.core;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceView;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.playback.control.PlayerController;
import com.telvovia.stbemu.player.PlayerFactory;
import com.telvovia.stbemu.player.api.MediaItem;
import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.api.PlayerStatus;
import com.telvovia.stbemu.security.AppSetup;

import io.reactivex.functions.Consumer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the current player and the screen and video surface it plays on. Until a player is set,
 * the current profile's player is made on first use.
 */
public class PlayerManager {
    private final AppSetup appSetup;
    private final Map<String, PlayerInfo> players = new LinkedHashMap<>();
    private MediaPlayer2 currentPlayer;
    private Activity activity;
    private SurfaceView surfaceView;
    private Consumer<PlayerStatus> statusListener;

    public PlayerManager(Context context, AppSetup appSetup) {
        this.appSetup = appSetup;
        players.put("auto", new PlayerInfo("auto", context.getString(R.string.player_auto), PlayerFactory.getEngineType("auto")));
        players.put("android", new PlayerInfo("android", context.getString(R.string.player_android), PlayerFactory.getEngineType("android")));
        players.put("exo", new PlayerInfo("exo", context.getString(R.string.player_exo), PlayerFactory.getEngineType("exo")));
        players.put("ijk", new PlayerInfo("ijk", context.getString(R.string.player_ijk), PlayerFactory.getEngineType("ijk")));
    }

    /**
     * Called by the main screen with its video surface, and with nulls when it goes.
     */
    public void attach(Activity activity, SurfaceView surfaceView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
    }

    public Activity getActivity() {
        return activity;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /**
     * Set by the page: it gets the events of every player made here, from the moment it is made.
     */
    public void setStatusListener(Consumer<PlayerStatus> statusListener) {
        this.statusListener = statusListener;
    }

    public PlayerInfo getPlayer(String key) {
        return players.get(key);
    }

    public Map<String, PlayerInfo> getPlayers() {
        return players;
    }

    public MediaPlayer2 getCurrentPlayer() {
        if (currentPlayer == null) {
            PlayerController profile = appSetup.getProfileSettings();
            String name = profile != null ? profile.getMediaPlayer() : null;
            PlayerInfo info = players.containsKey(name) ? players.get(name) : players.get("auto");
            setPlayer(info.getPlayerClass()).init();
        }
        return currentPlayer;
    }

    public String getCurrentPlayerName() {
        Class<?> type = getCurrentPlayer().getClass();
        for (Map.Entry<String, PlayerInfo> entry : players.entrySet()) {
            if (entry.getValue().getPlayerClass() == type) {
                return entry.getKey();
            }
        }
        return "";
    }

    /**
     * Replaces the current player by a new one of the engine class; the new one takes over the
     * media item. The caller initialises it.
     */
    public MediaPlayer2 setPlayer(Class<? extends MediaPlayer2> playerClass) {
        currentPlayer = PlayerFactory.getInstance().createPlayer(currentPlayer, playerClass);
        currentPlayer.getStatusSubject().subscribe(status -> {
            if (statusListener != null) {
                statusListener.accept(status);
            }
        });
        return currentPlayer;
    }

    /**
     * Plays the current media item again from the start, if there is one.
     */
    public void restartPlayback() {
        MediaPlayer2 player = getCurrentPlayer();
        MediaItem item = player.getMediaItem();
        if (item.getUrl().isPresent()) {
            player.playMediaItem(item);
        }
    }

    /**
     * Stops and drops the current player.
     */
    public void release() {
        if (currentPlayer != null) {
            currentPlayer.stop();
            currentPlayer.deinit();
            currentPlayer.release();
            currentPlayer = null;
        }
    }
}
