/*
 * Consumer bound to one AppUpdater. It stores each UpdateInfo it receives through saveUpdateInfo,
 * which suits a forEach over a response's updates.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.interfaces.update.models.UpdateInfo;

final class UpdateInfoSaver implements Consumer {
    private final AppUpdater updater;

    private UpdateInfoSaver(AppUpdater updater) {
        this.updater = updater;
    }

    public static Consumer create(AppUpdater updater) {
        return new UpdateInfoSaver(updater);
    }

    @Override()
    public void accept(Object info) {
        updater.saveUpdateInfo((UpdateInfo) info);
    }
}
