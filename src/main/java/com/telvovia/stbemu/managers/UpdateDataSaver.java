package com.telvovia.stbemu.managers;

import com.b.a.a.b_2;
import com.telvovia.stbemu.interfaces.update.models.UpdateResponse;

final class UpdateDataSaver implements b_2 {
    private final AppUpdater updater;
    private final UpdateResponse data;

    private UpdateDataSaver(AppUpdater updater, UpdateResponse data) {
        this.updater = updater;
        this.data = data;
    }

    public static b_2 create(AppUpdater updater, UpdateResponse data) {
        return new UpdateDataSaver(updater, data);
    }

    @Override()
    public void a(Object database) {
        AppUpdater.saveInTransaction(updater, data, (org.a.a.a.a_2) database);
    }
}
