package com.telvovia.stbemu.player.core;

import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.security.AppSetup;

/**
 * One media player, by its key.
 */
public class PlayerInfo {

	private final String key;

	public PlayerInfo(String key) {
		this.key = key;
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
