package com.telvovia.stbemu.managers;

import b.b.d.f_2;
import com.telvovia.stbemu.database.DBUpdate;

final class UpdateUrlMapper implements f_2 {
    private final AppUpdater updater;

    private UpdateUrlMapper(AppUpdater updater) {
        this.updater = updater;
    }

    public static f_2 create(AppUpdater updater) {
        return new UpdateUrlMapper(updater);
    }

    @Override()
    public Object a(Object update) {
        return updater.getUpdateUrlObservable((DBUpdate) update);
    }
}
