/*
 * Returns, for each value it gets, the observable that AppUpdater.getUpdateUrlObservable builds
 * for it, after casting that value to DBUpdate; any other type throws ClassCastException.
 */
package com.telvovia.stbemu.managers;

import com.telvovia.stbemu.database.DBUpdate;
import io.reactivex.functions.Function;

final class UpdateUrlMapper implements Function {
    private final AppUpdater updater;

    private UpdateUrlMapper(AppUpdater updater) {
        this.updater = updater;
    }

    public static Function create(AppUpdater updater) {
        return new UpdateUrlMapper(updater);
    }

    @Override()
    public Object apply(Object update) {
        return updater.getUpdateUrlObservable((DBUpdate) update);
    }
}
