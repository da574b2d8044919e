package com.telvovia.stbemu.managers;

import b.b.d.f_2;
import com.telvovia.stbemu.storage.AppSettings2;

final class UpdateLoader implements f_2 {
    private final long id;

    private UpdateLoader(long id) {
        this.id = id;
    }

    public static f_2 create(long id) {
        return new UpdateLoader(id);
    }

    @Override()
    public Object a(Object store) throws Exception {
        return AppUpdater.loadUpdate(id, (AppSettings2) store);
    }
}
