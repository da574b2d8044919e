package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;
import com.telvovia.stbemu.interfaces.update.models.UpdateUrlResponse;

final class UrlMapper implements c_2 {
    private static final UrlMapper INSTANCE = new UrlMapper();

    private UrlMapper() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object data) {
        return AppUpdater.getUrl((UpdateUrlResponse.UrlData) data);
    }
}
