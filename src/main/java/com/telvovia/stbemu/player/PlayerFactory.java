package com.telvovia.stbemu.player;

import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.api.PlayerStatus;

import io.reactivex.subjects.PublishSubject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes the player engines by name ("auto", "android", "exo", "ijk") and their status subjects.
 */
public final class PlayerFactory {
    private static final PlayerFactory INSTANCE = new PlayerFactory();

    private static final Map<String, Class<? extends MediaPlayer2>> ENGINES = new LinkedHashMap<>();

    static {
        ENGINES.put("auto", AutoPlayer.class);
        ENGINES.put("android", AndroidVideoPlayer.class);
        ENGINES.put("exo", ExoPlayerEngine.class);
        ENGINES.put("ijk", IjkPlayerEngine.class);
    }

    private PlayerFactory() {
    }

    public static PlayerFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The engine class of a name, or null for an unknown name.
     */
    public static Class<? extends MediaPlayer2> getEngineType(String name) {
        return ENGINES.get(name);
    }

    /**
     * Builds a player of the engine type. The outgoing player, when given, hands its media item on
     * to the new one and is stopped and released.
     */
    public MediaPlayer2 createPlayer(MediaPlayer2 outgoing, Class<? extends MediaPlayer2> engineType) {
        MediaPlayer2 player;
        try {
            player = engineType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create player " + engineType, e);
        }
        if (outgoing != null) {
            player.setMediaItem(outgoing.getMediaItem());
            outgoing.stop();
            outgoing.deinit();
            outgoing.release();
        }
        return player;
    }

    public PublishSubject<PlayerStatus> createStatusSubject() {
        return PublishSubject.create();
    }
}
