/*
 * Fallback for nextPlayer once playerIndex has run past PLAYER_NAMES: it resets the index, clears
 * needRestartChannel, raises event 14 on the AutoPlayer and yields the first engine name.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Supplier;

final class ResetPlayerSupplier implements Supplier<String> {

    private final AutoPlayer player;

    private ResetPlayerSupplier(AutoPlayer player) {
        this.player = player;
    }

    public static Supplier<String> create(AutoPlayer player) {
        return new ResetPlayerSupplier(player);
    }

    @Override
    public final String get() {
        player.playerIndex = -1;
        // Every engine has failed: the engine returned here is not replayed.
        player.needRestartChannel = false;

        player.sendEvent(14);

        return AutoPlayer.PLAYER_NAMES[0];
    }
}
