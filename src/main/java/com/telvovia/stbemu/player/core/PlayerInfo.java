package com.telvovia.stbemu.player.core;

import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.security.AppSetup;

/**
 * A player the user can choose: its shown name and its engine class.
 */
public class PlayerInfo {
    private final String key;
    private final String name;
    private final Class<? extends MediaPlayer2> playerClass;

    public PlayerInfo(String key, String name, Class<? extends MediaPlayer2> playerClass) {
        this.key = key;
        this.name = name;
        this.playerClass = playerClass;
    }

    public String getName() {
        return name;
    }

    public Class<? extends MediaPlayer2> getPlayerClass() {
        return playerClass;
    }

    /**
     * Makes this player the current profile's player.
     */
    public void setAsDefault() {
        ProfileEntity profile = AppSetup.getInstance().getCurrentProfile();
        profile.setMediaPlayer(key);
        profile.update();
    }
}
