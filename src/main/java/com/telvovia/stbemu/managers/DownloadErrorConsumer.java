/*
 * Error callback of a download. It keeps the target file path and the progress dialog, and passes
 * them to AppUpdater.onDownloadError together with the error.
 */
package com.telvovia.stbemu.managers;

import android.app.ProgressDialog;
import io.reactivex.functions.Consumer;

final class DownloadErrorConsumer implements Consumer {
    private final String path;
    private final ProgressDialog dialog;

    private DownloadErrorConsumer(String path, ProgressDialog dialog) {
        this.path = path;
        this.dialog = dialog;
    }

    public static Consumer create(String path, ProgressDialog dialog) {
        return new DownloadErrorConsumer(path, dialog);
    }

    @Override()
    public void accept(Object error) throws Exception {
        // An error object that is not a Throwable throws ClassCastException here.
        AppUpdater.onDownloadError(path, dialog, (Throwable) error);
    }
}
