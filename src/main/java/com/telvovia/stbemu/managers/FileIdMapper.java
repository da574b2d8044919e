package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;
import com.telvovia.stbemu.interfaces.update.models.UpdateInfo;

final class FileIdMapper implements c_2 {
    private static final FileIdMapper INSTANCE = new FileIdMapper();

    private FileIdMapper() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object info) {
        return AppUpdater.getFileId((UpdateInfo) info);
    }
}
