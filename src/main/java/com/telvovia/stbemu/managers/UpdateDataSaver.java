/*
 * Consumer bound to an updater and one UpdateResponse. Given a Database, it calls
 * AppUpdater.saveInTransaction, so the same response can be written to whichever database the
 * stream supplies.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.interfaces.update.models.UpdateResponse;
import org.greenrobot.greendao.database.Database;

final class UpdateDataSaver implements Consumer {
    private final AppUpdater updater;
    private final UpdateResponse data;

    private UpdateDataSaver(AppUpdater updater, UpdateResponse data) {
        this.updater = updater;
        this.data = data;
    }

    public static Consumer create(AppUpdater updater, UpdateResponse data) {
        return new UpdateDataSaver(updater, data);
    }

    @Override()
    public void accept(Object database) {
        // Any input that is not a Database throws ClassCastException.
        AppUpdater.saveInTransaction(updater, data, (Database) database);
    }
}
