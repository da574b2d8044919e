/*
 * RxJava Function bound to one database id. Given an AppSettings2 store, it returns what
 * AppUpdater.loadUpdate gives for that id, and any exception loadUpdate throws passes out of
 * apply.
 */
package com.telvovia.stbemu.managers;

import com.telvovia.stbemu.storage.AppSettings2;
import io.reactivex.functions.Function;

final class UpdateLoader implements Function {
    private final long id;

    private UpdateLoader(long id) {
        this.id = id;
    }

    public static Function create(long id) {
        return new UpdateLoader(id);
    }

    @Override()
    public Object apply(Object store) throws Exception {
        return AppUpdater.loadUpdate(id, (AppSettings2) store);
    }
}
