package com.telvovia.stbemu.managers;

import android.app.ProgressDialog;
import android.content.Context;

import b.b.d.a_2;

final class DownloadCompleteAction implements a_2 {
    private final AppUpdater updater;
    private final ProgressDialog dialog;
    private final Context context;
    private final String path;

    private DownloadCompleteAction(AppUpdater updater, ProgressDialog dialog, Context context, String path) {
        this.updater = updater;
        this.dialog = dialog;
        this.context = context;
        this.path = path;
    }

    public static a_2 create(AppUpdater updater, ProgressDialog dialog, Context context, String path) {
        return new DownloadCompleteAction(updater, dialog, context, path);
    }

    @Override()
    public void a() throws Exception {
        AppUpdater.onDownloadComplete(updater, dialog, context, path);
    }
}
