package com.telvovia.stbemu.managers;

import b.b.i_2;
import b.b.j;

final class DownloadSubscriber implements j {
    private final AppUpdater updater;
    private final String url;
    private final String path;

    private DownloadSubscriber(AppUpdater updater, String url, String path) {
        this.updater = updater;
        this.url = url;
        this.path = path;
    }

    public static j create(AppUpdater updater, String url, String path) {
        return new DownloadSubscriber(updater, url, path);
    }

    @Override()
    public void a(i_2 emitter) throws Exception {
        AppUpdater.downloadFile(updater, url, path, emitter);
    }
}
