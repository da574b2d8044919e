package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;
import com.telvovia.stbemu.interfaces.update.models.UpdateUrlResponse;

final class UrlDataMapper implements c_2 {
    private static final UrlDataMapper INSTANCE = new UrlDataMapper();

    private UrlDataMapper() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object response) {
        return AppUpdater.getUrlData((UpdateUrlResponse) response);
    }
}
