/*
 * Body of the download Observable. On subscription it hands the updater, source URL, destination
 * path and emitter to AppUpdater.downloadFile, which signals through the emitter.
 */
package com.telvovia.stbemu.managers;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class DownloadSubscriber implements ObservableOnSubscribe {
    private final AppUpdater updater;
    private final String url;
    private final String path;

    private DownloadSubscriber(AppUpdater updater, String url, String path) {
        this.updater = updater;
        this.url = url;
        this.path = path;
    }

    public static ObservableOnSubscribe create(AppUpdater updater, String url, String path) {
        return new DownloadSubscriber(updater, url, path);
    }

    @Override()
    public void subscribe(ObservableEmitter emitter) throws Exception {
        // RxJava calls this once per subscriber, so each subscriber starts a separate download to
        // the same path.
        AppUpdater.downloadFile(updater, url, path, emitter);
    }
}
