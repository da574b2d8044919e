package com.telvovia.stbemu.player.core;

import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * A player the user can choose: its shown name and its engine class.
 */
public class PlayerInfo {
    private final String name;
    private final Class<? extends MediaPlayer2> playerClass;

    public PlayerInfo(String name, Class<? extends MediaPlayer2> playerClass) {
        this.name = name;
        this.playerClass = playerClass;
    }

    public String getName() {
        return name;
    }

    public Class<? extends MediaPlayer2> getPlayerClass() {
        return playerClass;
    }
}
