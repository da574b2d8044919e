package com.telvovia.stbemu.task;

import b.b.d.h;

import org.fourthline.cling.model.meta.Service;

final class ContentDirectoryFilter implements h {

    private static final ContentDirectoryFilter INSTANCE = new ContentDirectoryFilter();

    private ContentDirectoryFilter() {
    }

    public static h getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object object) throws Exception {
        // Matches the type name only, so every ContentDirectory version passes; a null type name
        // gives false.
        return "ContentDirectory".equals(((Service) object).getServiceType().getType());
    }

}
