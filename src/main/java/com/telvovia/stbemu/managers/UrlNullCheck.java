package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

final class UrlNullCheck implements c_2 {
    private static final UrlNullCheck INSTANCE = new UrlNullCheck();

    private UrlNullCheck() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object url) {
        return AppUpdater.isUrlMissing((String) url);
    }
}
