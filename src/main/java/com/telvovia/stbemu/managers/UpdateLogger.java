package com.telvovia.stbemu.managers;

import com.b.a.a.b_2;
import com.telvovia.stbemu.interfaces.update.models.UpdateInfo;

final class UpdateLogger implements b_2 {
    private static final UpdateLogger INSTANCE = new UpdateLogger();

    private UpdateLogger() {}

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public void a(Object info) {
        AppUpdater.logUpdate((UpdateInfo) info);
    }
}
