/*
 * Singleton Consumer that hands each UpdateInfo it receives to AppUpdater.logUpdate. Input of any
 * other type throws ClassCastException.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.interfaces.update.models.UpdateInfo;

final class UpdateLogger implements Consumer {
    private static final UpdateLogger INSTANCE = new UpdateLogger();

    private UpdateLogger() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override()
    public void accept(Object info) {
        AppUpdater.logUpdate((UpdateInfo) info);
    }
}
