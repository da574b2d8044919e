/*
 * Identity function used in nextPlayer's Optional chain: it logs the engine name picked from
 * PLAYER_NAMES and returns it unchanged, so it runs only when a name was found.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Function;
import timber.log.Timber;

final class SelectedPlayerLogger implements Function<String, String> {

    private static final SelectedPlayerLogger INSTANCE = new SelectedPlayerLogger();

    private SelectedPlayerLogger() {
    }

    public static Function<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(String currentEngineName) {
        Timber.d("AUTO PLAYER: selected " + currentEngineName);

        return currentEngineName;
    }
}
