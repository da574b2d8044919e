/*
 * Releases the given engine and then clears the owning AutoPlayer's currentPlayer, so later
 * delegating calls see no engine. A new instance is built per call because it holds that
 * AutoPlayer.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.api.MediaPlayer2;

final class ReleasePlayerAction implements Consumer<MediaPlayer2> {

    private final AutoPlayer player;

    private ReleasePlayerAction(AutoPlayer player) {
        this.player = player;
    }

    public static Consumer<MediaPlayer2> create(AutoPlayer player) {
        return new ReleasePlayerAction(player);
    }

    @Override
    public void accept(MediaPlayer2 currentPlayer) {
        currentPlayer.release();
        player.currentPlayer = null;
    }
}
