package com.telvovia.stbemu.managers;

import com.b.a.a.b_2;
import com.telvovia.stbemu.interfaces.update.models.UpdateInfo;

final class UpdateInfoSaver implements b_2 {
    private final AppUpdater updater;

    private UpdateInfoSaver(AppUpdater updater) {
        this.updater = updater;
    }

    public static b_2 create(AppUpdater updater) {
        return new UpdateInfoSaver(updater);
    }

    @Override()
    public void a(Object info) {
        updater.saveUpdateInfo((UpdateInfo) info);
    }
}
