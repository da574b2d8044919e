/*
 * Singleton stream Function from an UpdateInfo to the value AppUpdater.getFileId gives for it.
 * Input of any other type throws ClassCastException.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.interfaces.update.models.UpdateInfo;

final class FileIdMapper implements Function {
    private static final FileIdMapper INSTANCE = new FileIdMapper();

    private FileIdMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object info) {
        return AppUpdater.getFileId((UpdateInfo) info);
    }
}
