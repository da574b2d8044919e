package com.telvovia.stbemu.playback.control;

import com.telvovia.stbemu.player.core.PlayerManager;

/**
 * The session of the current profile: its playback and the main screen that shows its portal.
 */
public class PlaybackTracker {
    private final PlayerManager playerManager;

    public PlaybackTracker(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    /**
     * Ends playback and starts the main screen again, on the profile that is now current with its
     * own player.
     */
    public void restart() {
        playerManager.release();
        if (playerManager.getActivity() != null) {
            playerManager.getActivity().recreate();
        }
    }
}
