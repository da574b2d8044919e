/*
 * Dialog button listener holding one download's Disposable. A click passes it, with the dialog and
 * the pressed button, to AppUpdater.cancelDownload, which decides what cancelling does.
 */
package com.telvovia.stbemu.managers;

import android.content.DialogInterface;
import io.reactivex.disposables.Disposable;

final class CancelDownloadListener implements DialogInterface.OnClickListener {
    private final Disposable downloader;

    private CancelDownloadListener(Disposable downloader) {
        this.downloader = downloader;
    }

    public static DialogInterface.OnClickListener create(Disposable downloader) {
        return new CancelDownloadListener(downloader);
    }

    @Override()
    public void onClick(DialogInterface dialog, int which) {
        AppUpdater.cancelDownload(downloader, dialog, which);
    }
}
