/*
 * Completion callback of the download stream. When created, it captures the updater, progress
 * dialog, context and downloaded file path. When it runs, it hands all four to
 * AppUpdater.onDownloadComplete.
 */
package com.telvovia.stbemu.managers;

import android.app.ProgressDialog;
import android.content.Context;
import io.reactivex.functions.Action;

final class DownloadCompleteAction implements Action {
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

    public static Action create(AppUpdater updater, ProgressDialog dialog, Context context, String path) {
        return new DownloadCompleteAction(updater, dialog, context, path);
    }

    @Override()
    public void run() throws Exception {
        // As an Action it receives no value, so everything onDownloadComplete needs comes from the
        // fields.
        AppUpdater.onDownloadComplete(updater, dialog, context, path);
    }
}
