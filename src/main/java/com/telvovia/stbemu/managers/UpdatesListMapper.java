package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;
import com.telvovia.stbemu.interfaces.update.models.UpdateResponse;

final class UpdatesListMapper implements c_2 {
    private static final UpdatesListMapper INSTANCE = new UpdatesListMapper();

    private UpdatesListMapper() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object data) {
        return AppUpdater.getUpdates((UpdateResponse) data);
    }
}
