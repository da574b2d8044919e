package com.telvovia.stbemu.managers;

import b.b.d.f_2;

final class DownloadTaskMapper implements f_2 {
    private final AppUpdater updater;

    private DownloadTaskMapper(AppUpdater updater) {
        this.updater = updater;
    }

    public static f_2 create(AppUpdater updater) {
        return new DownloadTaskMapper(updater);
    }

    @Override()
    public Object a(Object url) {
        return updater.startDownloadTask((String) url);
    }
}
