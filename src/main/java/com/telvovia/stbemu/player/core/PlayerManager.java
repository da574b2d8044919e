package com.telvovia.stbemu.player.core;

/**
 * The app's media players, by key.
 */
public class PlayerManager {

	public PlayerInfo getPlayer(String key) {
		return new PlayerInfo(key);
	}
}
