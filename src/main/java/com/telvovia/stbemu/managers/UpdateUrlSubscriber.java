package com.telvovia.stbemu.managers;

import b.b.i_2;
import b.b.j;
import com.telvovia.stbemu.database.DBUpdate;

final class UpdateUrlSubscriber implements j {
    private final AppUpdater updater;
    private final DBUpdate update;

    private UpdateUrlSubscriber(AppUpdater updater, DBUpdate update) {
        this.updater = updater;
        this.update = update;
    }

    public static j create(AppUpdater updater, DBUpdate update) {
        return new UpdateUrlSubscriber(updater, update);
    }

    @Override()
    public void a(i_2 emitter) throws Exception {
        AppUpdater.requestUpdateUrl(updater, update, emitter);
    }
}
