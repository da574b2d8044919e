package com.telvovia.stbemu.managers;

import android.app.ProgressDialog;

import b.b.d.e_2;

final class DownloadErrorConsumer implements e_2 {
    private final String path;
    private final ProgressDialog dialog;

    private DownloadErrorConsumer(String path, ProgressDialog dialog) {
        this.path = path;
        this.dialog = dialog;
    }

    public static e_2 create(String path, ProgressDialog dialog) {
        return new DownloadErrorConsumer(path, dialog);
    }

    @Override()
    public void a(Object error) throws Exception {
        AppUpdater.onDownloadError(path, dialog, (Throwable) error);
    }
}
