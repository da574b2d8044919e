package com.telvovia.stbemu.player;

import timber.log.Timber;

/**
 * Steps the players run around playback.
 */
final class PlaybackHooks {

    private PlaybackHooks() {
    }

    /**
     * Runs before a playing platform player is stopped.
     */
    static void beforeStop() {
        Timber.d("Stopping playback");
    }
}
