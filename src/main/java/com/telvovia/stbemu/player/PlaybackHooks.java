package com.telvovia.stbemu.player;

import g.a.a_2;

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
        a_2.a("Stopping playback");
    }
}
