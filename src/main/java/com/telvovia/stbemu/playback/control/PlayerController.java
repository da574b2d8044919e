package com.telvovia.stbemu.playback.control;

/**
 * A profile's player settings: its media player and whether the player is locked to it.
 */
public interface PlayerController {

	String getMediaPlayer();

	boolean isPlayerLocked();
}
