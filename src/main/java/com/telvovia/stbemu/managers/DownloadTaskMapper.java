/*
 * RxJava Function bound to one AppUpdater. It turns a download URL string into whatever
 * startDownloadTask returns for it.
 */
package com.telvovia.stbemu.managers;

import io.reactivex.functions.Function;

final class DownloadTaskMapper implements Function {
    private final AppUpdater updater;

    private DownloadTaskMapper(AppUpdater updater) {
        this.updater = updater;
    }

    public static Function create(AppUpdater updater) {
        return new DownloadTaskMapper(updater);
    }

    @Override()
    public Object apply(Object url) {
        return updater.startDownloadTask((String) url);
    }
}
