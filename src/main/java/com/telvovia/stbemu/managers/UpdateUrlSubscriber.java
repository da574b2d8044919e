/*
 * Holds one AppUpdater and one DBUpdate as the source of an RxJava Observable, so every
 * subscription runs AppUpdater.requestUpdateUrl with that pair.
 */
package com.telvovia.stbemu.managers;

import com.telvovia.stbemu.database.DBUpdate;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class UpdateUrlSubscriber implements ObservableOnSubscribe {
    private final AppUpdater updater;
    private final DBUpdate update;

    private UpdateUrlSubscriber(AppUpdater updater, DBUpdate update) {
        this.updater = updater;
        this.update = update;
    }

    public static ObservableOnSubscribe create(AppUpdater updater, DBUpdate update) {
        return new UpdateUrlSubscriber(updater, update);
    }

    @Override()
    public void subscribe(ObservableEmitter emitter) throws Exception {
        AppUpdater.requestUpdateUrl(updater, update, emitter);
    }
}
