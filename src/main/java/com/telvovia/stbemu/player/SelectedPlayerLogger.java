package com.telvovia.stbemu.player;

import com.b.a.a.c_2;
import g.a.a_2;

/**
 * Pass-through step in the engine-name chain; it logs the chosen name and returns it unchanged.
 */
final class SelectedPlayerLogger implements c_2<String, String> {

    private static final SelectedPlayerLogger INSTANCE = new SelectedPlayerLogger();

    private SelectedPlayerLogger() {
    }

    public static c_2<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String a(String currentEngineName) {
        a_2.a("AUTO PLAYER: selected " + currentEngineName, new Object[0]);

        return currentEngineName;
    }
}
